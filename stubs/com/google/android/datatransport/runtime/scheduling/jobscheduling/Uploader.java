// Stand-in for Google datatransport's Uploader: the steps the critical sections call (plain, nothing uploads here).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.Map;

public class Uploader {
    public void recordFailureAndNextCallTime(Iterable events, TransportContext transportContext, long nextRequestWaitMillis) {
    }

    public void scheduleRetry(TransportContext transportContext, int attemptNumber) {
    }

    public void recordNextCallTime(TransportContext transportContext, long nextRequestWaitMillis) {
    }

    public void resetClientMetrics() {
    }

    public void recordDroppedEvents(Map countsByLogSource) {
    }

    public void recordSuccess(Iterable events) {
    }
}
