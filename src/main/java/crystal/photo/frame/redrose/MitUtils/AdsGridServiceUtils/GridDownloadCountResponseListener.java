/*
 * Success callback for the download count; owner.lastCountResponse is shared with the click-count
 * reply, so the one delivered last overwrites the other.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

/**
 * Stores the raw download-count reply, which is not parsed.
 */
class GridDownloadCountResponseListener implements Response.Listener<String> {
    final TrendingAdsDialog owner;
    GridDownloadCountResponseListener(TrendingAdsDialog adsDialog) {
        this.owner = adsDialog;
    }

    @Override
    public void onResponse(String response) {
        owner.lastCountResponse = response;
    }
}
