/*
 * Displays EditSession.finalImage and offers two actions. Save compresses it to a new timestamped
 * PNG in a folder under external storage. It sets EditSession.sharedFile only after the stream
 * closes without error, then shows a confirmation dialog; a failure shows a toast and returns
 * before the dialog. Share opens a three-button dialog whose listeners receive this activity.
 * showInterstitialAd is public here, unlike in the creation screens, so other classes can call it.
 */
package crystal.photo.frame.redrose.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.utils.AppConstants;
import crystal.photo.frame.redrose.utils.EditSession;
import crystal.photo.frame.redrose.utils.ShareHelper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows EditSession.finalImage. Save writes it under AppConstants.folderName and remembers the file
 * in EditSession.sharedFile; Share offers that file to the share sheet or as the wallpaper.
 */
public class FinalActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    ImageView finalImageView;
    Button saveButton, shareButton;

    ShareHelper shareHelper;

    AdView bannerAdView;
    InterstitialAd interstitialAd;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        initViews();
        // A new final image is not saved yet, so the share options do nothing until Save.
        EditSession.sharedFile = null;
        shareHelper = new ShareHelper(this);
        adRequest = new AdRequest.Builder().build();
        loadBannerAd();
        loadInterstitialAd();

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_creation);
            getSupportActionBar().setTitle(R.string.app_name);
            toolbar.setTitleTextColor(Color.WHITE);
        }
        // finalImage has to be set before this screen starts; a null bitmap leaves the view empty.
        finalImageView.setImageBitmap(EditSession.finalImage);
    }

    private void initViews() {
        toolbar = findViewById(R.id.final_toolbar);
        finalImageView = findViewById(R.id.img_finalFINAL);
        saveButton = findViewById(R.id.btn_saveFINAL);
        shareButton = findViewById(R.id.btn_shareFINAL);
        bannerAdView = findViewById(R.id.banner_adView);

        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_saveFINAL:
                saveImage();
                break;
            case R.id.btn_shareFINAL:
                showShareDialog();
                break;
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

    private void saveImage() {
        // The external storage root plus folderName is the same folder the creations grid lists.
        File folder = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
        // The result of mkdirs is not checked. If the folder cannot be made, the FileOutputStream
        // below throws and the catch reports it.
        folder.mkdirs();
        // The name is IMG_ followed by the current time in milliseconds, so two saves get
        // different names unless they fall in the same millisecond.
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the encoder ignores the quality argument of 100.
            EditSession.finalImage.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // Set only after compress and close both succeed, so a failed save keeps the previous
            // value, which is null until a first save.
            EditSession.sharedFile = file;
            Toast.makeText(this, R.string.msg_save_image, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.msg_not_saved, Toast.LENGTH_SHORT).show();
            // Returning here skips the success dialog.
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.native_savemessage);
        builder.setPositiveButton("OK", new FinalDialogDismissListener(this));
        builder.show();
    }

    private void showShareDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
        builder.setTitle(R.string.app_name);
        builder.setPositiveButton("SHARE", new FinalOptionOneListener(this));
        builder.setNeutralButton("SET AS WALLPAPER", new FinalOptionThreeListener(this));
        builder.setNegativeButton("CANCEL", new FinalOptionDismissListener(this));
        builder.show();
    }

    private void loadBannerAd() {
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new FinalAdVisibilityListener(this));
        }
    }

    private void loadInterstitialAd() {
        // With isAdVisible false, interstitialAd stays null, and showInterstitialAd checks the
        // same flag.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new FinalAdLoadListener(this));
        }
    }

    public void showInterstitialAd() {
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }
}
