package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Map;

/** Critical section that passes a map to the {@link Uploader}. */
public final class OooOO0 implements SynchronizationGuard.CriticalSection {
  public final Uploader OooO00o;
  public final Map OooO0O0;

  public OooOO0(Uploader uploader, Map map) {
    OooO00o = uploader;
    OooO0O0 = map;
  }

  /**
   * Runs inside the guard's critical section and returns null because the call yields no value.
   */
  @Override
  public final Object execute() {
    OooO00o.OooO0o(OooO0O0);
    return null;
  }
}
