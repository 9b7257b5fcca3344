/*
 * Banner ad callback for SmileyActivity. It hides bannerAd when an ad fails to load and shows it
 * once one loads, so no empty ad slot stays on screen.
 */
package crystal.photo.frame.redrose.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class SmileyAdVisibilityListener extends AdListener {
    final SmileyActivity activity;

    SmileyAdVisibilityListener(SmileyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        this.activity.bannerAd.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.bannerAd.setVisibility(View.VISIBLE);
    }
}
