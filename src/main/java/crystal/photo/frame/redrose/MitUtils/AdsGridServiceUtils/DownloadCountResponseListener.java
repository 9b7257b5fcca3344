/*
 * Saves the download-count reply into the dialog's lastCountResponse; a later click-report reply
 * overwrites the same field.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class DownloadCountResponseListener implements Response.Listener<String> {
    final BackAdsDialog owner;
    DownloadCountResponseListener(BackAdsDialog adsDialog) {
        this.owner = adsDialog;
    }
    @Override
    public void onResponse(String response) {
        owner.lastCountResponse = response;
    }
}
