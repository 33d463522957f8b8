/*
 * Captures events for one Uploader.recordSuccess call so it can run as a SynchronizationGuard
 * critical section; execute forwards them and returns null.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Critical section that passes events to the {@link Uploader}. */
public final class RecordSuccessSection implements SynchronizationGuard.CriticalSection {
  public final Uploader uploader;
  public final Iterable events;

  public RecordSuccessSection(Uploader uploader, Iterable events) {
    this.uploader = uploader;
    this.events = events;
  }

  @Override
  public final Object execute() {
    uploader.recordSuccess(events);
    return null;
  }
}
