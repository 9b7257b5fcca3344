/*
 * Success callback for the click report; it writes owner.lastCountResponse, the field the
 * download-count reply also writes, so whichever reply arrives last is kept.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

/**
 * Stores the raw click-count reply, which is not parsed.
 */
class GridClickCountResponseListener implements Response.Listener<String> {
    final TrendingAdsDialog owner;
    GridClickCountResponseListener(TrendingAdsDialog adsDialog) {
        this.owner = adsDialog;
    }

    @Override
    public void onResponse(String response) {
        owner.lastCountResponse = response;
    }
}
