// Stand-in for Google datatransport's TransportContext (the served AAR is not on this build's class path).
package com.google.android.datatransport.runtime;

/** The destination a batch of events is uploaded for. */
public class TransportContext {
}
