// Stand-in for Play Billing's internal consume log payload (the library is not served): nothing reads a field of it.
package com.google.android.gms.internal.play_billing;

public final class zzhs {
}
