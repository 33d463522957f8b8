// Stand-in for Google Mobile Ads' InitializationStatus (the ads SDK is not served; ad service).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
