/*
 * Settings screen with rate, more-apps, privacy and social-network buttons, a recommended-apps
 * list and an interstitial ad. Each button in the onClick switch acts only when
 * ConnectivityReceiver.isConnected() reports a connection; privacy and toolbar navigation have
 * their own listener classes. The interstitial is loaded in onCreate and shown on back press, both
 * only when the isAdVisible resource flag is true. onAdsLoaded fills and reveals the recommended
 * list.
 */
package crystal.photo.frame.redrose.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils.AdsGridAdapter;
import crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils.AdsItem;
import crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils.AdsLoadListener;
import crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils.MitListAds;
import crystal.photo.frame.redrose.MitUtils.AdsLauncher;
import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.utils.ConnectivityReceiver;
import crystal.photo.frame.redrose.utils.SocialShareUtils;

import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, AdsLoadListener {

    //Declare Views
    Toolbar toolbar;
    ListView recommendedList;
    TextView rateNowButton, moreAppsButton, privacyButton;
    ImageView facebookButton, twitterButton, whatsappButton, instagramButton;
    LinearLayout recommendedLayout;

    Activity activity;

    //Declare object of list ads
    MitListAds recommendedAds;

    //Declare object of InterstialAd and Adrequest
    InterstitialAd interstitialAd;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // initViews runs first so toolbar is set before setSupportActionBar. activity and
        // adRequest must both be assigned before loadInterstitialAd, which uses them.
        initViews();
        activity = this;
        adRequest = new AdRequest.Builder().build();
        loadInterstitialAd();

        setSupportActionBar(toolbar);

        // This activity is passed to MitListAds and also implements AdsLoadListener, whose
        // onAdsLoaded fills the recommended list.
        recommendedAds = new MitListAds(activity);

        // The title, its colour, the navigation icon and the close listener are applied only when
        // an action bar exists after setSupportActionBar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Settings");
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back_creation));
            toolbar.setNavigationOnClickListener(new SettingsCloseClickListener(this));
        }
    }

    private void initViews() {
        toolbar = findViewById(R.id.setting_toolbar);
        rateNowButton = findViewById(R.id.btn_ratenowST);
        moreAppsButton = findViewById(R.id.btn_moreappsST);
        privacyButton = findViewById(R.id.btn_privacyST);

        facebookButton = findViewById(R.id.btn_facebookST);
        twitterButton = findViewById(R.id.btn_twitterST);
        whatsappButton = findViewById(R.id.btn_whatsappST);
        instagramButton = findViewById(R.id.btn_instagramST);

        recommendedLayout = findViewById(R.id.layout_recommendedappST);
        recommendedList = findViewById(R.id.list_recommendedapps);

        rateNowButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);

        facebookButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);

        // Privacy is handled by its own listener, so the onClick switch has no case for it.
        privacyButton.setOnClickListener(new SettingsPrivacyClickListener(this));
    }

    @Override
    public void onClick(View view) {
        // Without a connection, each case does nothing and shows no message.
        switch (view.getId()) {

            case R.id.btn_ratenowST:
                if (ConnectivityReceiver.isConnected()) {
                    AdsLauncher.rateApp(activity);
                }
                break;
            case R.id.btn_moreappsST:
                if (ConnectivityReceiver.isConnected()) {
                    AdsLauncher.launchMoreApps(activity);
                }
                break;
            case R.id.btn_facebookST:
                if (ConnectivityReceiver.isConnected()) {
                    SocialShareUtils.shareOnFacebook(activity);
                }
                break;
            case R.id.btn_twitterST:
                if (ConnectivityReceiver.isConnected()) {
                    SocialShareUtils.shareOnTwitter(activity);
                }
                break;
            case R.id.btn_instagramST:
                if (ConnectivityReceiver.isConnected()) {
                    SocialShareUtils.shareOnInstagram(activity);
                }
                break;
            case R.id.btn_whatsappST:
                if (ConnectivityReceiver.isConnected()) {
                    SocialShareUtils.shareOnWhatsapp(activity);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown, if it has loaded, as the screen closes after the default back
        // handling.
        super.onBackPressed();
        showInterstitialAd();
        finish();
    }

    @Override
    public void onAdsLoaded(ArrayList<AdsItem> adsItems) {
        // A null list leaves recommendedLayout as the layout set it. Otherwise the list uses the
        // ads_listitem row layout, and the click listener gets the same items the adapter shows.
        if (adsItems != null) {
            recommendedLayout.setVisibility(View.VISIBLE);
            AdsGridAdapter adsGridAdapter = new AdsGridAdapter(activity, R.layout.ads_listitem, adsItems);
            recommendedList.setAdapter(adsGridAdapter);
            recommendedList.setOnItemClickListener(new SettingsGridItemClickListener(this, adsItems));
        }
    }
    private void loadInterstitialAd() {
        // interstitialAd is created only under this flag. showInterstitialAd checks the same flag,
        // so it never reads the field while it is still null.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new SettingsAdListener(this));
        }
    }

    public void showInterstitialAd() {
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            // If the ad has not finished loading, nothing is shown and back goes on without it.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }
}
