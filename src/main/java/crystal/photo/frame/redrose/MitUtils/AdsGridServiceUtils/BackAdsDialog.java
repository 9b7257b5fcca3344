/*
 * Shows a back-press dialog with No, Yes and More Apps buttons and, when the device is online, a
 * list of promoted apps from the ad server. show builds the dialog and calls loadAds, which may
 * send a one-time download report and then queues the ad request. AdsResponseListener passes the
 * reply to parseAdsResponse, which fills adsList and calls populateAdsList to reveal the list. A
 * row tap reaches updateClickCount through AdItemClickListener. The helper request and listener
 * classes read and write this object's package-private activity, adsList, clickedPackage and
 * lastCountResponse fields.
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
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.Request;

import crystal.photo.frame.redrose.MitUtils.LoadMakSekure;
import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.utils.ConnectivityReceiver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackAdsDialog {
    /**
     * TrendingAdsDialog uses the same key in the same package-named preference file, so whichever
     * dialog loads ads first on an install uses up the one-time download report.
     */
    private static String prefKey = "install_pref";
    String lastCountResponse = "";
    private int status = 0;
    private ListView adsListView;
    /**
     * Replaced with an empty list on each show, filled by parseAdsResponse, and read by row
     * position in AdItemClickListener.
     */
    ArrayList<AdsItem> adsList;
    String clickedPackage = "";
    private String baseUrl = "";
    Activity activity;
    private LoadMakSekure nativeLoader;

    public BackAdsDialog(Activity activity) {
        this.activity = activity;
        nativeLoader = new LoadMakSekure(this.activity);
        // Every request URL is this base with a script name appended, for example base +
        // "getad.php".
        this.baseUrl = this.nativeLoader.KetchAdsService();
    }

    public void show() {
        final Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View dialogView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_onbackdialog, null);

        Button noButton = dialogView.findViewById(R.id.btn_no_backadsdialog);
        Button yesButton = dialogView.findViewById(R.id.btn_yes_backadsdialog);
        Button moreAppsButton = dialogView.findViewById(R.id.btn_more_backadsdialog);
        adsListView = dialogView.findViewById(R.id.list_adsview_backdialog);

        dialog.setContentView(dialogView);
        // Neither the back key nor a tap outside closes the dialog, so only the three buttons
        // dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Copies the window's current attributes and overrides only the size, so the dialog spans
        // the screen width and is as tall as its content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        assert window != null;
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        adsList= new ArrayList<>();
        // When offline, no request is sent and the list view is never made visible by this code.
        if(ConnectivityReceiver.isConnected()){
            loadAds();
        }
        noButton.setOnClickListener(new DismissDialogListener(this, dialog));
        yesButton.setOnClickListener(new DismissAndFinishListener(this, dialog));
        moreAppsButton.setOnClickListener(new DismissAndOpenListener(this, dialog));
    }

    private void loadAds() {
        // The download count is reported only once per install
        if (!isFirstRun()) {
            updateDownloadCount();
        }
        fetchAds();
    }

    /**
     * Returns the stored flag and then sets it. The first call reads false, writes true and
     * returns false, so loadAds sends the download report that time; every later call returns true
     * and skips it.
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
            AdsRequest request = new AdsRequest(this, Request.Method.POST,
                    url,
                    new AdsResponseListener(
                            this),new AdsErrorListener(this));

            // If AppController.onCreate has not run, getInstance returns null; the resulting
            // exception is caught below and only printed.
            AppController.getInstance().addToRequestQueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void parseAdsResponse(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A missing or non-integer "success" field throws here and leaves status unchanged,
            // which is 0 on a fresh dialog, so nothing is shown.
            status = jsonObject.getInt("success");

            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // If an item lacks one of the three keys, the loop stops there; status is already
                // 1, so the ads parsed before that item are still shown.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    AdsItem adsItem = new AdsItem();
                    adsItem.setAppName(item.getString("app_name"));
                    adsItem.setPackageName(item.getString("package_name"));
                    adsItem.setIconUrl(item.getString("app_icon"));
                    adsList.add(adsItem);
                    // Points the static AdsItem list at this dialog's list on every pass; it is
                    // the same object each time.
                    AdsItem.setAdsList(adsList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        populateAdsList();
    }

    private void populateAdsList() {
        // Example: "success" 1 with an empty "data" array gives size 0, so the list stays hidden.
        boolean shouldShowAds = status == 1 && adsList.size() > 0;

        // Volley delivers responses on the main thread by default, so these view calls run on the
        // UI thread.
        if (shouldShowAds && adsListView != null) {
            adsListView.setVisibility(View.VISIBLE);
            AdsGridAdapter adapter = new AdsGridAdapter(activity, R.layout.ads_listitem_backdialog, adsList);

            adsListView.setAdapter(adapter);
            adsListView.setOnItemClickListener(new AdItemClickListener(this));
        }
    }

    private void updateDownloadCount() {
        try {
            String url = baseUrl+"updatedownloadcount.php";
            DownloadCountRequest downloadCountRequest = new DownloadCountRequest(
                    this, Request.Method.POST, url,
                    new DownloadCountResponseListener(
                            this),
                    new DownloadCountErrorListener(this));

            AppController.getInstance().addToRequestQueue(downloadCountRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The package is stored first because ClickCountRequest reads it from this object when its
     * body is built; the server's reply ends up only in lastCountResponse.
     */
    public void updateClickCount(String packageName) {
        clickedPackage = packageName;
        try {
            String url = baseUrl+"updatecount.php";
            ClickCountRequest clickCountRequest = new ClickCountRequest(
                    this, Request.Method.POST, url,
                    new ClickCountResponseListener(this),
                    new ClickCountErrorListener(this)
            );

            AppController.getInstance().addToRequestQueue(clickCountRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
