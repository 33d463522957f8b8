// Stand-in for Google Play services' KeepForSdk annotation (play-services-basement is not on the build path): marks
// API kept for SDKs.
package com.google.android.gms.common.annotation;

public @interface KeepForSdk {
}
