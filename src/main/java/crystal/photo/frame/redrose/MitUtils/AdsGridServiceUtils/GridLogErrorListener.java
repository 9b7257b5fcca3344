/*
 * Error callback for the trending ads request; it writes one error log line and changes nothing on
 * the owner dialog.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failures are only logged. The list view is never populated in that case.
 */
class GridLogErrorListener implements Response.ErrorListener {
    final TrendingAdsDialog owner;
    GridLogErrorListener(TrendingAdsDialog adsDialog) {
        this.owner = adsDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A null message is concatenated as the text null.
        Log.e("Error Trending Ads", "==>" + volleyError.getMessage());
    }
}
