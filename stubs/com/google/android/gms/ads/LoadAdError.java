// Stand-in for Google Mobile Ads' LoadAdError (the ads SDK is not served; ad service).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
