/*
 * Success callback for MitListAds.track; each reply overwrites owner.lastCountResponse, so only
 * the latest click report's reply is kept.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

/**
 * Stores the raw reply, which is not parsed.
 */
class ClickLogResponseListener implements Response.Listener<String> {
    final MitListAds owner;
    ClickLogResponseListener(MitListAds mitListAds) {
        this.owner = mitListAds;
    }

    @Override
    public void onResponse(String response) {
        owner.lastCountResponse = response;
    }
}
