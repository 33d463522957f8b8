package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Critical section that passes events, a transport context and a long value to the {@link Uploader}. */
public final class OooOOO0 implements SynchronizationGuard.CriticalSection {
  public final Uploader OooO00o;
  public final Iterable OooO0O0;
  public final TransportContext OooO0OO;
  public final long OooO0Oo;

  public OooOOO0(Uploader uploader, Iterable iterable, TransportContext context, long l) {
    OooO00o = uploader;
    OooO0O0 = iterable;
    OooO0OO = context;
    OooO0Oo = l;
  }

  /**
   * Passes the events, context and long in constructor order. The Iterable reference is stored
   * directly, so later changes to it are seen here.
   */
  @Override
  public final Object execute() {
    OooO00o.OooO0OO(OooO0O0, OooO0OO, OooO0Oo);
    return null;
  }
}
