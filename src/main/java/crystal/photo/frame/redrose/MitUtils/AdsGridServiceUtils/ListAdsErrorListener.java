/*
 * Error callback for the ads request of MitListAds; only a log line is written, and since fetchAds
 * runs only from the constructor the list stays empty.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failures are only logged, and onAdsLoaded is not called.
 */
class ListAdsErrorListener implements Response.ErrorListener {
    final MitListAds owner;
    ListAdsErrorListener(MitListAds mitListAds) {
        this.owner = mitListAds;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("Error List Ads", "==>" + volleyError.getMessage());
    }
}
