package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Critical section that calls the {@link Uploader} without arguments. */
public final class OooOo implements SynchronizationGuard.CriticalSection {
  public final Uploader OooO00o;

  public OooOo(Uploader uploader) {
    OooO00o = uploader;
  }

  /**
   * Holds only the uploader. The call takes no arguments and the section yields null.
   */
  @Override
  public final Object execute() {
    OooO00o.OooO0o0();
    return null;
  }
}
