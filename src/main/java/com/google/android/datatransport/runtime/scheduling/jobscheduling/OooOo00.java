package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Critical section that passes a transport context and an int value to the {@link Uploader}. */
public final class OooOo00 implements SynchronizationGuard.CriticalSection {
  public final Uploader OooO00o;
  public final TransportContext OooO0O0;
  public final int OooO0OO;

  public OooOo00(Uploader uploader, TransportContext context, int i) {
    OooO00o = uploader;
    OooO0O0 = context;
    OooO0OO = i;
  }

  /**
   * Forwards the stored context and int unchanged. The section always returns null because the
   * call produces no value.
   */
  @Override
  public final Object execute() {
    OooO00o.OooO0oo(OooO0O0, OooO0OO);
    return null;
  }
}
