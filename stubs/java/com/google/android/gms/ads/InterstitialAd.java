// Stand-in for Google Mobile Ads' com.google.android.gms.ads.InterstitialAd. No ad is ever available:
// every load ends in onAdFailedToLoad(ERROR_CODE_NO_FILL), isLoaded() is false and show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /**
     * The ad unit ID is ignored here; the real class uses it to choose which ad to load.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * The failure is posted to the main thread, so it reaches a listener set right after this call.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new LoadFailure());
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    private class LoadFailure implements Runnable {

        @Override
        public void run() {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        }
    }
}
