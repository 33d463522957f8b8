/*
 * Captures a transport context and attempt number for one Uploader.scheduleRetry call so it can
 * run as a SynchronizationGuard critical section.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Critical section that passes a transport context and an int value to the {@link Uploader}. */
public final class ScheduleRetrySection implements SynchronizationGuard.CriticalSection {
  public final Uploader uploader;
  public final TransportContext transportContext;
  /**
   * Handed to scheduleRetry unchanged; this class does no range check on it.
   */
  public final int attemptNumber;

  public ScheduleRetrySection(Uploader uploader, TransportContext transportContext, int attemptNumber) {
    this.uploader = uploader;
    this.transportContext = transportContext;
    this.attemptNumber = attemptNumber;
  }

  @Override
  public final Object execute() {
    uploader.scheduleRetry(transportContext, attemptNumber);
    return null;
  }
}
