// Stand-in for Google Mobile Ads' RewardItem (the ads SDK is not served; ad service).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
