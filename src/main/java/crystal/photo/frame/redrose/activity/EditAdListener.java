/*
 * Ad callback for EditActivity that calls showInterstitialAd as soon as an ad loads. A load
 * failure is ignored.
 */
package crystal.photo.frame.redrose.activity;

import com.google.android.gms.ads.AdListener;

class EditAdListener extends AdListener {
    final EditActivity activity;

    EditAdListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.showInterstitialAd();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
