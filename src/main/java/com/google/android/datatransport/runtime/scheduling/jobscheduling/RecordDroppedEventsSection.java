/*
 * Holds the uploader and map for one Uploader.recordDroppedEvents call so it can run as a
 * SynchronizationGuard critical section.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Map;

/** Critical section that passes a map to the {@link Uploader}. */
public final class RecordDroppedEventsSection implements SynchronizationGuard.CriticalSection {
  public final Uploader uploader;
  public final Map countsByLogSource;

  public RecordDroppedEventsSection(Uploader uploader, Map countsByLogSource) {
    this.uploader = uploader;
    this.countsByLogSource = countsByLogSource;
  }

  @Override
  public final Object execute() {
    // The map is passed as given, and null is returned because the section yields no value.
    uploader.recordDroppedEvents(countsByLogSource);
    return null;
  }
}
