package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded POST whose only field is the running app's package name.
 */
class GridPackageNameRequest extends StringRequest {
    final TrendingAdsDialog owner;
    GridPackageNameRequest(TrendingAdsDialog adsDialog, int i, String string, Response.Listener<String> listener, Response.ErrorListener onErrorResponse) {
        super(i, string, listener, onErrorResponse);
        this.owner = adsDialog;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("packagename", this.owner.activity.getPackageName());
        return params;
    }
}
