package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

/**
 * Stores the raw download-count reply, which is not parsed.
 */
class GridBaseUrlListener implements Response.Listener<String> {
    final TrendingAdsDialog owner;
    GridBaseUrlListener(TrendingAdsDialog adsDialog) {
        this.owner = adsDialog;
    }

    @Override
    public void onResponse(String response) {
        owner.lastCountResponse = response;
    }
}
