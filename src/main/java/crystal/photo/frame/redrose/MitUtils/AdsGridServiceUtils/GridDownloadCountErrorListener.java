/*
 * Error callback for the download-count request; the VolleyError is ignored and
 * owner.lastCountResponse is left as the previous reply set it.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed download-count report is dropped; nothing here resends it.
 */
class GridDownloadCountErrorListener implements Response.ErrorListener {
    final TrendingAdsDialog owner;
    GridDownloadCountErrorListener(TrendingAdsDialog adsDialog) {
        this.owner = adsDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
