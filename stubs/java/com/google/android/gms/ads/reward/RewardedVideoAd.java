// Stand-in for Google Mobile Ads' com.google.android.gms.ads.reward.RewardedVideoAd. No ad is ever
// available: every load ends in onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL), isLoaded() is false,
// show() does nothing, and no reward is ever granted.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private RewardedVideoAdListener adListener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        adListener = listener;
    }

    /**
     * The failure is posted to the main thread, so it reaches a listener set right after this call.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        // The real ad fetches a video for adUnitId; this stub ignores both arguments and only
        // posts the failure.
        new Handler(Looper.getMainLooper()).post(new LoadFailure());
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void resume(Context context) {
    }

    public void pause(Context context) {
    }

    public void destroy(Context context) {
    }

    private class LoadFailure implements Runnable {

        @Override
        public void run() {
            if (adListener != null) {
                adListener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        }
    }
}
