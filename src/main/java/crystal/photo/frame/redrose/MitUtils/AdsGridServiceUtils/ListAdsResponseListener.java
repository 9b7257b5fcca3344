/*
 * Success callback for the ads request of MitListAds; Volley runs it on the main thread, so
 * parsing and the onAdsLoaded call happen there.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

/**
 * Passes the reply to the owner for parsing.
 */
class ListAdsResponseListener implements Response.Listener<String> {
    final MitListAds owner;
    ListAdsResponseListener(MitListAds mitListAds) {
        this.owner = mitListAds;
    }

    @Override
    public void onResponse(String response) {
        owner.parseAdsResponse(response);
    }
}
