/*
 * Wraps one WorkInitializer.scheduleActiveContexts call as a SynchronizationGuard critical
 * section; execute makes the call and returns null.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Critical section that runs the {@link WorkInitializer}. */
public final class ScheduleActiveContextsSection implements SynchronizationGuard.CriticalSection {
  public final WorkInitializer initializer;

  public ScheduleActiveContextsSection(WorkInitializer initializer) {
    this.initializer = initializer;
  }

  @Override
  public final Object execute() {
    initializer.scheduleActiveContexts();
    return null;
  }
}
