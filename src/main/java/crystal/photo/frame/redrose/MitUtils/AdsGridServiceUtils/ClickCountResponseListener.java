/*
 * Stores the click-report reply in the dialog's lastCountResponse, overwriting whatever a
 * download-count reply left there.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class ClickCountResponseListener implements Response.Listener<String> {
    final BackAdsDialog owner;
    ClickCountResponseListener(BackAdsDialog adsDialog) {
        this.owner = adsDialog;
    }

    @Override
    public void onResponse(String response) {
        owner.lastCountResponse = response;
    }
}
