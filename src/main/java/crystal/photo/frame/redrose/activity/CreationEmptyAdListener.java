/*
 * Ad listener for the creation screen whose loaded and failed callbacks do nothing, so banner
 * visibility is left unchanged.
 */
package crystal.photo.frame.redrose.activity;

import com.google.android.gms.ads.AdListener;

class CreationEmptyAdListener extends AdListener {

    final CreationActivity activity;

    CreationEmptyAdListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }
}
