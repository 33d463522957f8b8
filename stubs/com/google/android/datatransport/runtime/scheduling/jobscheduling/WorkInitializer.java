// Stand-in for Google datatransport's WorkInitializer (plain, nothing is scheduled here).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    public void scheduleActiveContexts() {
    }
}
