/*
 * Volley error callback for the ad-list request; it only logs the error message, so after a failed
 * fetch the ad list is never filled or shown.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdsErrorListener implements Response.ErrorListener {
    final BackAdsDialog owner;
    AdsErrorListener(BackAdsDialog adsDialog) {
        this.owner = adsDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("Error Grid Ads", "==>"+volleyError.getMessage());
    }
}
