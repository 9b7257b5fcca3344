/*
 * Fetches one screen's promoted apps and reports clicks on them over Volley. The constructor takes
 * the service base from LoadMakSekure.KetchAdsService and, if connected at that moment, queues a
 * ListAdsRequest to getad.php; ListAdsResponseListener hands the reply to parseAdsResponse, which
 * fills adsList and calls the activity back. track queues a ClickLogRequest to updatecount.php,
 * and its reply lands in lastCountResponse. clickedPackage, lastCountResponse and activity are
 * package-private fields that those request and listener classes read or write.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import android.app.Activity;

import com.android.volley.Request;

import crystal.photo.frame.redrose.MitUtils.LoadMakSekure;
import crystal.photo.frame.redrose.utils.ConnectivityReceiver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the promoted-apps list for a screen and reports clicks on it. The activity must implement
 * AdsLoadListener: the list is handed to its onAdsLoaded. Offline, nothing is requested.
 */
public class MitListAds {
    /**
     * Stays 0 until a reply's success value is read, so a reply that fails to parse never triggers
     * the callback.
     */
    private int status = 0;
    /**
     * Created empty before any fetch, so it is not null when a reply arrives; parseAdsResponse
     * only appends to it.
     */
    ArrayList<AdsItem> adsList;
    String clickedPackage = "";
    String lastCountResponse = "";
    private String baseUrl = "";
    Activity activity;
    private LoadMakSekure nativeLoader;

    public MitListAds(Activity activity) {
        this.activity = activity;
        nativeLoader = new LoadMakSekure(this.activity);
        // Script names are appended directly to this base, so it carries its own trailing
        // separator.
        this.baseUrl = this.nativeLoader.KetchAdsService();
        adsList = new ArrayList<>();
        // Connectivity is checked once, at construction; going online later does not start a
        // fetch.
        if (ConnectivityReceiver.isConnected()) {
            fetchAds();
        }
    }

    private void fetchAds() {
        try {
            String url = baseUrl + "getad.php";
            ListAdsRequest request = new ListAdsRequest(this, Request.Method.POST,
                    url,
                    new ListAdsResponseListener(
                            this), new ListAdsErrorListener(this));

            AppController.getInstance().addToRequestQueue(request);
        } catch (Exception e) {
            // Any exception while building or queueing the request is printed, and the screen gets
            // no ads.
            e.printStackTrace();
        }
    }

    void parseAdsResponse(String jsonString) {
        // Same reply as BackAdsDialog reads. A parse error leaves status as it was, and an item
        // missing a key ends the loop with the earlier items kept.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            status = jsonObject.getInt("success");

            // Example: success 1 with a data array of two complete items adds two AdsItems and
            // hands a list of size two to onAdsLoaded.
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    AdsItem adsItem = new AdsItem();
                    adsItem.setAppName(item.getString("app_name"));
                    adsItem.setPackageName(item.getString("package_name"));
                    adsItem.setIconUrl(item.getString("app_icon"));
                    adsList.add(adsItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // success 1 with an empty data array calls nothing; the cast throws ClassCastException if
        // the activity does not implement AdsLoadListener.
        if (status == 1 && adsList.size() > 0) {
            ((AdsLoadListener) activity).onAdsLoaded(adsList);
        }
    }

    /**
     * Reports a click on one listed app to the ads service.
     */
    public void track(String packageName) {
        // Set before queueing because ClickLogRequest reads it when the body is built.
        clickedPackage = packageName;
        try {
            String url = baseUrl + "updatecount.php";
            ClickLogRequest clickLogRequest = new ClickLogRequest(
                    this, Request.Method.POST, url,
                    new ClickLogResponseListener(this),
                    new ClickLogErrorListener(this)
            );

            AppController.getInstance().addToRequestQueue(clickLogRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
