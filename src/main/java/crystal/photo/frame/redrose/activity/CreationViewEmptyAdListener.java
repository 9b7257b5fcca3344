/*
 * Ad listener for the viewer screen whose loaded and failed callbacks do nothing, so the banner's
 * visibility is left unchanged.
 */
package crystal.photo.frame.redrose.activity;

import com.google.android.gms.ads.AdListener;

class CreationViewEmptyAdListener extends AdListener {

    final CreationViewActivity activity;

    CreationViewEmptyAdListener(CreationViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }
}
