package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed click report is dropped; nothing here resends it.
 */
class GridSilentErrorListener implements Response.ErrorListener {
    final TrendingAdsDialog owner;
    GridSilentErrorListener(TrendingAdsDialog adsDialog) {
        this.owner = adsDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
