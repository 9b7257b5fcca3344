/*
 * Error callback for the click report; its body is empty, so a failed report is dropped without
 * logging or retry.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ClickCountErrorListener implements Response.ErrorListener {
    final BackAdsDialog owner;
    ClickCountErrorListener(BackAdsDialog adsDialog) {
        this.owner = adsDialog;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
