/*
 * Form-encoded POST that sends only the host app's package name to the download-count script.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DownloadCountRequest extends StringRequest {
    final BackAdsDialog owner;
    DownloadCountRequest(BackAdsDialog backAdsDialog, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = backAdsDialog;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    protected Map<String, String> getParams() {
        // The package name is read through the owning dialog's activity when Volley builds the
        // body. BackAdsDialog queues this request only on the show where the stored install flag
        // was still unset.
        Map<String, String> params = new HashMap<>();
        params.put("packagename", this.owner.activity.getPackageName());
        return params;
    }
}
