/*
 * Shows a dialog that lists promoted apps from the ad server and has a single close control. show
 * builds the dialog and, when the device is online, calls loadAds, which may send a one-time
 * download report and then queues the ad request through the Grid request and listener classes,
 * each given this dialog. parseAdsResponse turns a JSON reply into adsList entries and then calls
 * populateAdsList, which shows the list and routes row taps to GridItemClickListener. Row taps end
 * in updateClickCount, which queues a click report to updatecount.php.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.Request;

import crystal.photo.frame.redrose.MitUtils.LoadMakSekure;
import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.utils.ConnectivityReceiver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendingAdsDialog {
    /**
     * BackAdsDialog uses the same key in the same package-named preference file, so the one-time
     * download report is shared between the two dialogs.
     */
    private static String prefKey = "install_pref";
    String lastCountResponse = "";
    private int status = 0;
    private ListView adsListView;
    ArrayList<AdsItem> adsList;
    String clickedPackage = "";
    private String baseUrl = "";
    Activity activity;
    private LoadMakSekure nativeLoader;

    public TrendingAdsDialog(Activity activity) {
        this.activity = activity;
        nativeLoader = new LoadMakSekure(this.activity);
        // All three request URLs are built by appending a script name such as "getad.php" to this
        // base.
        this.baseUrl = this.nativeLoader.KetchAdsService();
    }

    public void show() {
        final Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View dialogView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_ontrendingdialog, null);

        // The close control is an ImageView found under the Yes button's id; because back-key and
        // outside-tap cancelling are turned off below, it is the dialog's only close control.
        ImageView closeButton = dialogView.findViewById(R.id.btn_yes_backadsdialog);
        adsListView = dialogView.findViewById(R.id.list_adsview_backdialog);

        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        assert window != null;
        // Keeps the window's other attributes and changes only its size: full screen width, height
        // fitted to the content.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // A fresh list on each show, created before loadAds so that a reply always has a list to
        // add to.
        adsList= new ArrayList<>();
        if(ConnectivityReceiver.isConnected()){
            loadAds();
        }
        closeButton.setOnClickListener(new DialogDismissListener(this, dialog));
    }

    private void loadAds() {
        // The download count is reported only once per install
        if (!isFirstRun()) {
            updateDownloadCount();
        }
        fetchAds();
    }

    /**
     * Reads the flag and then sets it. The first call on an install reads false, stores true and
     * returns false, so loadAds sends the download report; every later call returns true and skips
     * it.
     */
    private boolean isFirstRun() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        boolean isFirstRun = sharedPreferences.getBoolean(prefKey, false);

        if (!isFirstRun) {
            sharedPreferences.edit().putBoolean(prefKey, true).apply();
        }

        return isFirstRun;
    }

    private void fetchAds() {
        try {
            String url = baseUrl+"getad.php";
            GridAdTypeThreeRequest request = new GridAdTypeThreeRequest(this, Request.Method.POST,
                    url,
                    new GridResponseListener(
                            this),new GridLogErrorListener(this));

            // If getInstance returns null because AppController has not been created, the
            // exception is caught below and only printed.
            AppController.getInstance().addToRequestQueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void parseAdsResponse(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A reply without an integer "success" field throws here and leaves status at its
            // earlier value, 0 on a fresh dialog, so the list stays hidden.
            status = jsonObject.getInt("success");

            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // A failure on one item stops the loop there, but status is already 1, so the
                // items added before it are still shown.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    AdsItem adsItem = new AdsItem();
                    adsItem.setAppName(item.getString("app_name"));
                    adsItem.setPackageName(item.getString("package_name"));
                    adsItem.setIconUrl(item.getString("app_icon"));
                    adsList.add(adsItem);
                    // Repeats on every item with the same list object, so the static AdsItem list
                    // always refers to this dialog's list.
                    AdsItem.setAdsList(adsList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        populateAdsList();
    }

    private void populateAdsList() {
        // Example: "success" 0 with three items still gives false, and "success" 1 with an empty
        // array gives false because size is 0.
        boolean shouldShowAds = status == 1 && adsList.size() > 0;

        if (shouldShowAds && adsListView != null) {
            adsListView.setVisibility(View.VISIBLE);
            AdsGridAdapter adapter = new AdsGridAdapter(activity, R.layout.ads_listitem_backdialog, adsList);

            adsListView.setAdapter(adapter);
            adsListView.setOnItemClickListener(new GridItemClickListener(this));
        }
    }

    private void updateDownloadCount() {
        try {
            String url = baseUrl+"updatedownloadcount.php";
            GridDownloadCountRequest downloadCountRequest = new GridDownloadCountRequest(
                    this, Request.Method.POST, url,
                    new GridDownloadCountResponseListener(
                            this),
                    new GridDownloadCountErrorListener(this));

            AppController.getInstance().addToRequestQueue(downloadCountRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the package in clickedPackage before queueing the click report; the reply or error
     * goes to the Grid click listeners, which are given this dialog.
     */
    public void updateClickCount(String packageName) {
        clickedPackage = packageName;
        try {
            String url = baseUrl+"updatecount.php";
            GridClickRequest clickCountRequest = new GridClickRequest(
                    this, Request.Method.POST, url,
                    new GridClickCountResponseListener(this),
                    new GridClickCountErrorListener(this)
            );

            AppController.getInstance().addToRequestQueue(clickCountRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
