/*
 * Ad callback for FinalActivity that calls showInterstitialAd once an ad loads. It does nothing
 * when loading fails.
 */
package crystal.photo.frame.redrose.activity;

import com.google.android.gms.ads.AdListener;

class FinalAdLoadListener extends AdListener {
    final FinalActivity activity;

    FinalAdLoadListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        this.activity.showInterstitialAd();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
