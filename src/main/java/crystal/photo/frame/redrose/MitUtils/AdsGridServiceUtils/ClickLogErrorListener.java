/*
 * Error callback for the request queued by MitListAds.track; the VolleyError is discarded and
 * nothing on the owner changes.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed click report is dropped.
 */
class ClickLogErrorListener implements Response.ErrorListener {
    final MitListAds owner;
    ClickLogErrorListener(MitListAds mitListAds) {
        this.owner = mitListAds;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
