/*
 * Banner ad callback for FinalActivity. It hides bannerAdView when an ad fails to load and shows
 * it once one loads, so no empty ad slot stays on screen.
 */
package crystal.photo.frame.redrose.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class FinalAdVisibilityListener extends AdListener {
    final FinalActivity activity;

    FinalAdVisibilityListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        this.activity.bannerAdView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.bannerAdView.setVisibility(View.VISIBLE);
    }
}
