/*
 * Shows the viewer screen's banner ad view when an ad loads and removes it with GONE when loading
 * fails, after the base AdListener callbacks run.
 */
package crystal.photo.frame.redrose.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CreationViewAdListener extends AdListener {

    final CreationViewActivity activity;

    CreationViewAdListener(CreationViewActivity activity) {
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
