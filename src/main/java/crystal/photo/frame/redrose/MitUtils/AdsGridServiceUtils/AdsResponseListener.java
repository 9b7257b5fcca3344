/*
 * Volley success callback for the ad-list request: it passes the raw JSON text to the owning
 * dialog to parse and display, then logs it.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import android.util.Log;

import com.android.volley.Response;

class AdsResponseListener implements Response.Listener<String> {
    final BackAdsDialog owner;
    AdsResponseListener(BackAdsDialog adsDialog) {
        this.owner = adsDialog;
    }

    @Override
    public void onResponse(String response) {
        owner.parseAdsResponse(response);
        Log.e("onResponse: ", "Back diloge Respons...:::>>  "+response);
    }
}
