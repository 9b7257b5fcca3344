/*
 * Form-encoded POST that reports which promoted package was tapped from this host app.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ClickCountRequest extends StringRequest {
    final BackAdsDialog owner;
    ClickCountRequest(BackAdsDialog adsDialog, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = adsDialog;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    protected Map<String, String> getParams() {
        // clickedpackagename is read from the dialog's clickedPackage field when Volley builds the
        // body, so updateClickCount must set that field before it queues this request.
        Map<String, String> params = new HashMap<>();
        params.put("frompackagename", owner.activity.getPackageName());
        params.put("clickedpackagename", owner.clickedPackage);
        return params;
    }
}
