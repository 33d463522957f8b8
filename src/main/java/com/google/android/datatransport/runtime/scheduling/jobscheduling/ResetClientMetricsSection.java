/*
 * Wraps one Uploader.resetClientMetrics call as a SynchronizationGuard critical section; execute
 * makes the call and returns null.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Critical section that calls the {@link Uploader} without arguments. */
public final class ResetClientMetricsSection implements SynchronizationGuard.CriticalSection {
  public final Uploader uploader;

  public ResetClientMetricsSection(Uploader uploader) {
    this.uploader = uploader;
  }

  @Override
  public final Object execute() {
    uploader.resetClientMetrics();
    return null;
  }
}
