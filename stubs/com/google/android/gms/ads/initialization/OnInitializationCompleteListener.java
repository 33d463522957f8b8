// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (the ads SDK is not served; ad service).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
