package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Critical section that passes a transport context and a long value to the {@link Uploader}. */
public final class OooOOO implements SynchronizationGuard.CriticalSection {
  public final Uploader OooO00o;
  public final TransportContext OooO0O0;
  public final long OooO0OO;

  public OooOOO(Uploader uploader, TransportContext context, long l) {
    OooO00o = uploader;
    OooO0O0 = context;
    OooO0OO = l;
  }

  /**
   * Forwards the context and long captured at construction, which stay fixed once built. Null is
   * returned because there is no result.
   */
  @Override
  public final Object execute() {
    OooO00o.OooO0oO(OooO0O0, OooO0OO);
    return null;
  }
}
