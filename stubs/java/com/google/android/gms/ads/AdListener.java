// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener: the two callbacks the app
// overrides, both empty here.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
