// Stand-in for Google datatransport's Uploader: the steps the critical sections call (plain, nothing uploads here).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.Map;

public class Uploader {
    public void OooO0OO(Iterable events, TransportContext transportContext, long value) {
    }

    public void OooO0oo(TransportContext transportContext, int value) {
    }

    public void OooO0oO(TransportContext transportContext, long value) {
    }

    public void OooO0o0() {
    }

    public void OooO0o(Map map) {
    }

    public void OooO0Oo(Iterable events) {
    }
}
