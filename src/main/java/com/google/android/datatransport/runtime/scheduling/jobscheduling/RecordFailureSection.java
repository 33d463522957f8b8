/*
 * Captures the arguments of one Uploader.recordFailureAndNextCallTime call so it can run as a
 * SynchronizationGuard critical section; execute forwards them and returns null.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Critical section that passes events, a transport context and a long value to the {@link Uploader}. */
public final class RecordFailureSection implements SynchronizationGuard.CriticalSection {
  public final Uploader uploader;
  public final Iterable events;
  public final TransportContext transportContext;
  /**
   * Passed unchanged with the events and context; this class does no range check on it.
   */
  public final long nextRequestWaitMillis;

  public RecordFailureSection(Uploader uploader, Iterable events, TransportContext transportContext, long nextRequestWaitMillis) {
    this.uploader = uploader;
    this.events = events;
    this.transportContext = transportContext;
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public final Object execute() {
    uploader.recordFailureAndNextCallTime(events, transportContext, nextRequestWaitMillis);
    return null;
  }
}
