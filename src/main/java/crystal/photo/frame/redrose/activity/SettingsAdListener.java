/*
 * Ad callback for SettingsActivity whose load and failure handlers are both empty, so ad events
 * change nothing on screen.
 */
package crystal.photo.frame.redrose.activity;

import com.google.android.gms.ads.AdListener;

class SettingsAdListener extends AdListener {
    final SettingsActivity activity;

    SettingsAdListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
