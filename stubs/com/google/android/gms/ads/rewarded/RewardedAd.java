// Stand-in for Google Mobile Ads' RewardedAd (the ads SDK is not served; ad service): every load delivers an ad,
// and showing it plays through at once: shown, reward earned (unless a test closes it early), dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    /** Set by a test: the user closes the next ad shown before earning the reward. */
    public static boolean closeEarly;
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    /** Delivers the ad on the calling thread, before it returns. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (!closeEarly) {
            rewardListener.onUserEarnedReward(new RewardItem() {
            });
        }
        closeEarly = false;
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
