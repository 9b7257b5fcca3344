/*
 * Volley POST that MitListAds.fetchAds queues against getad.php; Volley calls getParams to build
 * the form body, and the reply goes to ListAdsResponseListener or ListAdsErrorListener.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded POST asking the server for the list ads of this package.
 */
class ListAdsRequest extends StringRequest {
    final MitListAds owner;
    ListAdsRequest(MitListAds mitListAds, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = mitListAds;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Read from owner.activity, which MitListAds sets in its constructor before fetchAds
        // queues this request.
        params.put("packagename", owner.activity.getPackageName());
        params.put("adtype", "1");
        return params;
    }
}
