package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Critical section that passes events to the {@link Uploader}. */
public final class OooOOOO implements SynchronizationGuard.CriticalSection {
  public final Uploader OooO00o;
  public final Iterable OooO0O0;

  public OooOOOO(Uploader uploader, Iterable iterable) {
    OooO00o = uploader;
    OooO0O0 = iterable;
  }

  /**
   * Hands the stored Iterable reference to the uploader and returns null because nothing is
   * produced.
   */
  @Override
  public final Object execute() {
    OooO00o.OooO0Oo(OooO0O0);
    return null;
  }
}
