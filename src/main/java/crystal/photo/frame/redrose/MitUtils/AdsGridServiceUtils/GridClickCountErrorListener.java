/*
 * Error callback for the click report; the VolleyError is ignored, and owner.lastCountResponse
 * keeps whatever the previous reply left in it.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed click report is dropped; nothing here resends it.
 */
class GridClickCountErrorListener implements Response.ErrorListener {
    final TrendingAdsDialog owner;
    GridClickCountErrorListener(TrendingAdsDialog adsDialog) {
        this.owner = adsDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
