/*
 * Success callback for the trending ads request; Volley delivers it on the main thread, so the
 * owner's parseAdsResponse runs there.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

/**
 * Passes the reply to the owner dialog for parsing.
 */
class GridResponseListener implements Response.Listener<String> {
    final TrendingAdsDialog owner;
    GridResponseListener(TrendingAdsDialog adsDialog) {
        this.owner = adsDialog;
    }

    @Override
    public void onResponse(String response) {
        owner.parseAdsResponse(response);
    }
}
