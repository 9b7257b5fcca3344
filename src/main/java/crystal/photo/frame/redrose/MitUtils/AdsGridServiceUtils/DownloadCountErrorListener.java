/*
 * Error callback for the download report; its body is empty, and because the preference flag is
 * already set by then, later shows do not resend the report.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DownloadCountErrorListener implements Response.ErrorListener {
    final BackAdsDialog owner;
    DownloadCountErrorListener(BackAdsDialog adsDialog) {
        this.owner = adsDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
