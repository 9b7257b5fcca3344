// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest: a request that carries nothing,
// since the stand-in ads never load.
package com.google.android.gms.ads;

public class AdRequest {

    /** The failure code of every load: no ad to fill the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
