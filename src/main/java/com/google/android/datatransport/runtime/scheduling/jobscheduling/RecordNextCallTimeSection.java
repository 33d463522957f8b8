/*
 * Captures a transport context and wait value for one Uploader.recordNextCallTime call so it can
 * run as a SynchronizationGuard critical section.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Critical section that passes a transport context and a long value to the {@link Uploader}. */
public final class RecordNextCallTimeSection implements SynchronizationGuard.CriticalSection {
  public final Uploader uploader;
  public final TransportContext transportContext;
  public final long nextRequestWaitMillis;

  public RecordNextCallTimeSection(Uploader uploader, TransportContext transportContext, long nextRequestWaitMillis) {
    this.uploader = uploader;
    this.transportContext = transportContext;
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public final Object execute() {
    // Forwards both stored values unchanged; the section returns null because it yields no value.
    uploader.recordNextCallTime(transportContext, nextRequestWaitMillis);
    return null;
  }
}
