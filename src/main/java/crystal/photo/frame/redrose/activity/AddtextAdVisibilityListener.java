/*
 * Banner ad callback for AddtextActivity. It hides bannerAdView when an ad fails to load and shows
 * it once one loads, so no empty ad slot stays on screen.
 */
package crystal.photo.frame.redrose.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AddtextAdVisibilityListener extends AdListener {
    final AddtextActivity activity;

    AddtextAdVisibilityListener(AddtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        activity.bannerAdView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.bannerAdView.setVisibility(View.VISIBLE);
    }
}
