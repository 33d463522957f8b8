// Stand-in for Google datatransport's SynchronizationGuard (the served AAR is not on this build's class path).
package com.google.android.datatransport.runtime.synchronization;

/** Guard whose critical sections the upload fragments implement. */
public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
