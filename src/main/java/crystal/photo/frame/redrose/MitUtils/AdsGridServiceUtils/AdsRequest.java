/*
 * Form-encoded POST that asks the ad server's getad.php script for ads on behalf of this host app.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AdsRequest extends StringRequest {
    final BackAdsDialog owner;
    AdsRequest(BackAdsDialog adsDialog, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = adsDialog;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley builds the POST body from this map when it sends the request and form-encodes it
        // to match the content type above; adtype is always the fixed string "2".
        Map<String, String> params = new HashMap<>();
        params.put("packagename", owner.activity.getPackageName());
        params.put("adtype", "2");
        return params;
    }
}
