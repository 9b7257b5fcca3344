/*
 * Opens on the intent's "filepath" array and "position". It builds the static imageFiles from the
 * paths and gives ImagePagerAdapter this activity and the fragment manager; each page is a
 * Fragment_comman. A CreationPageChangeListener holding this activity is added after the first
 * page is chosen. updatePageCounter shows a one-based position out of imageFiles.length. Deleting
 * goes through a confirmation dialog whose listeners get this activity, then deleteCurrentImage
 * removes the file and has the adapter drop the page. Ads follow the isAdVisible resource flag.
 */
package crystal.photo.frame.redrose.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import crystal.photo.frame.redrose.R;

import java.io.File;

/**
 * Pages through the saved pictures sent by CreationActivity in "filepath", starting at "position",
 * and deletes the picture shown.
 */
public class CreationViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read by ImagePagerAdapter by index, so both arrays keep the same length and order.
     */
    static File[] imageFiles;
    /**
     * Static, so both arrays outlive this activity and are shared by every instance of it; each
     * onCreate overwrites them.
     */
    static String[] filePaths;

    Toolbar toolbar;
    ViewPager viewPager;
    TextView pageCounterText;
    Button deleteButton;
    ImagePagerAdapter pagerAdapter;

    AdView bannerAdView;
    InterstitialAd interstitialAd;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_view);
        initViews();
        adRequest = new AdRequest.Builder().build();
        loadBannerAd();
        loadInterstitialAd();

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_creation);
            getSupportActionBar().setTitle(R.string.creation_main_title);
            toolbar.setTitleTextColor(Color.WHITE);
        }

        // A missing "filepath" extra gives null, and filePaths.length below then throws, so
        // callers must always send the array.
        filePaths = getIntent().getStringArrayExtra("filepath");
        imageFiles = new File[filePaths.length];
        // One File per path, in the same order, so index i names the same picture in both arrays.
        for (int i = 0; i < filePaths.length; i++) {
            imageFiles[i] = new File(filePaths[i]);
        }
        pagerAdapter = new ImagePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // position defaults to 0 when absent. It is set before the page listener is added, so this
        // first jump is not reported to CreationPageChangeListener, and the direct
        // updatePageCounter call sets the counter instead.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        viewPager.addOnPageChangeListener(new CreationPageChangeListener(this));
        updatePageCounter();
    }

    private void initViews() {
        toolbar = findViewById(R.id.creationview_toolbar);
        viewPager = findViewById(R.id.viewpager_creation);
        pageCounterText = findViewById(R.id.txt_pagecounterVIEW);
        deleteButton = findViewById(R.id.btn_deleteVIEW);
        bannerAdView = findViewById(R.id.banner_adView);

        deleteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_deleteVIEW) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
            builder.setTitle(R.string.native_confirmationtitle);
            builder.setMessage(R.string.native_deletemessage);
            builder.setCancelable(false);
            builder.setPositiveButton("DELETE", new ViewDeleteConfirmListener(this));
            builder.setNegativeButton("CANCEL", new ViewCancelListener(this));
            builder.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitialAd();
    }

    public void updatePageCounter() {
        // getCurrentItem is zero-based, hence the +1: the third of five pictures shows "3 / 5".
        pageCounterText.setText((viewPager.getCurrentItem() + 1) + " / " + imageFiles.length);
    }

    /**
     * Deletes the file of the page shown and drops its page; the screen closes with the last one.
     */
    public void deleteCurrentImage() {
        // current is read before removePage changes the pages, because it indexes imageFiles to
        // find the file to delete.
        int current = viewPager.getCurrentItem();
        imageFiles[current].delete();
        pagerAdapter.removePage(current);
        // For this check to see the deletion, removePage must leave imageFiles one shorter.
        // Deleting the only remaining picture gives length 0 and closes the screen.
        if (imageFiles.length == 0) {
            finish();
        } else {
            updatePageCounter();
        }
    }

    private void loadBannerAd() {
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new CreationViewAdListener(this));
        }
    }

    private void loadInterstitialAd() {
        // With isAdVisible false, interstitialAd stays null, and showInterstitialAd checks the
        // same flag.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new CreationViewEmptyAdListener(this));
        }
    }

    private void showInterstitialAd() {
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    /**
     * One page of the pager: the picture at paths[position].
     */
    public static class Fragment_comman extends Fragment {

        ImageView previewImage;

        /**
         * Position and paths go through the arguments Bundle, so the framework can rebuild the
         * page after recreation. Every page stores the whole paths array.
         */
        public static Fragment_comman newInstance(int position, String[] paths) {
            Fragment_comman fragment = new Fragment_comman();
            Bundle args = new Bundle();
            args.putInt("position", position);
            args.putStringArray("paths", paths);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.creation_view_page, container, false);
            previewImage = view.findViewById(R.id.img_previewPAGE);
            // getArguments is set only for fragments made by newInstance, and position must lie
            // within paths.
            int position = getArguments().getInt("position");
            String[] paths = getArguments().getStringArray("paths");
            Glide.with(this).load("file://" + paths[position]).listener(new ImageLoadListener(this)).into(previewImage);
            return view;
        }
    }
}
