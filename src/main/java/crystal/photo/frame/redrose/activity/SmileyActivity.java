/*
 * Full-screen picker that returns a smiley chosen from one of eight categories to the caller. Each
 * category button swaps the grid adapter to a different AppConstants array, records a category
 * code from "1" to "8" and clears the selection state. The done menu item returns the category and
 * selectedPosition only when selected is true. The grid starts on the cake set with code "1". A
 * banner ad loads when the isAdVisible resource flag is set.
 */
package crystal.photo.frame.redrose.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.standlib.imagetasklib.bitmaputils.g;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.utils.AppConstants;

public class SmileyActivity extends AppCompatActivity implements View.OnClickListener {

    //Declare Views
    ImageView cakeButton, cartoonButton, comicButton, emojiButton, faceButton, flowerButton, glassButton, loveButton;
    GridView smileyGrid;
    Toolbar toolbar;
    SmileyGridAdapter smileyAdapter;

    //Declare Object of AdRequest and Banner Ad
    AdView bannerAd;
    AdRequest adRequest;

    //Object and Other Variable
    Activity activity;

    /**
     * Code returned under CATAGORY_NAME; it is empty until onCreate sets "1" for the initial cake
     * set.
     */
    String category = "";
    /**
     * This file only resets selected to false and selectedPosition to -1; the done action reads
     * both.
     */
    boolean selected = false;
    int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen window flag is applied before setContentView inflates the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_smiley);
        initViews();
        activity = this;
        // Built after initViews has found bannerAd and before loadBannerAd uses both.
        adRequest = new AdRequest.Builder().build();
        loadBannerAd();

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("ADD SMILEY");
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back));
            toolbar.setNavigationOnClickListener(new SmileyCloseClickListener(this));
        }

        // Code "1" and the cake adapter match the cake button, so the opening state is the same as
        // tapping that button.
        category = "1";
        smileyAdapter = new SmileyGridAdapter(this, getApplicationContext(), AppConstants.cakeSmileys);

        smileyGrid.setAdapter(smileyAdapter);
        // One item listener is set here; later category taps replace the adapter but keep this
        // listener.
        smileyGrid.setOnItemClickListener(new SmileyItemClickListener(this));
    }

    private void initViews() {
        bannerAd = findViewById(R.id.banner_adView);
        toolbar = findViewById(R.id.smiley_toolbar);
        smileyGrid = findViewById(R.id.gridview_smiley);

        cakeButton = findViewById(R.id.btn_cakeSMILEY);
        cartoonButton = findViewById(R.id.btn_cartoonSMILEY);
        comicButton = findViewById(R.id.btn_comicSMILEY);
        emojiButton = findViewById(R.id.btn_emojiSMILEY);
        faceButton = findViewById(R.id.btn_faceSMILEY);
        flowerButton = findViewById(R.id.btn_flowerSMILEY);
        glassButton = findViewById(R.id.btn_glassSMILEY);
        loveButton = findViewById(R.id.btn_loveSMILEY);

        cakeButton.setOnClickListener(this);
        cartoonButton.setOnClickListener(this);
        comicButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        faceButton.setOnClickListener(this);
        flowerButton.setOnClickListener(this);
        glassButton.setOnClickListener(this);
        loveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every case runs the same resets before swapping the adapter, so a previous position is
        // cleared whenever the code changes. The codes are cake 1, cartoon 2, comic 3, emoji 4,
        // face 5, flower 6, glass 7 and love 8.
        switch (view.getId()) {
            case R.id.btn_cakeSMILEY:
                category = "1";
                selectedPosition = -1;
                selected = false;
                smileyGrid.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), AppConstants.cakeSmileys));
                break;
            case R.id.btn_cartoonSMILEY:
                category = "2";
                selectedPosition = -1;
                selected = false;
                smileyGrid.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), AppConstants.cartoonSmileys));
                break;
            case R.id.btn_comicSMILEY:
                category = "3";
                selectedPosition = -1;
                selected = false;
                smileyGrid.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), AppConstants.comicSmileys));
                break;
            case R.id.btn_emojiSMILEY:
                category = "4";
                selectedPosition = -1;
                selected = false;
                smileyGrid.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), AppConstants.emojiSmileys));
                break;
            case R.id.btn_faceSMILEY:
                category = "5";
                selectedPosition = -1;
                selected = false;
                smileyGrid.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), AppConstants.faceSmileys));
                break;
            case R.id.btn_flowerSMILEY:
                category = "6";
                selectedPosition = -1;
                selected = false;
                smileyGrid.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), AppConstants.flowerSmileys));
                break;
            case R.id.btn_glassSMILEY:
                category = "7";
                selectedPosition = -1;
                selected = false;
                smileyGrid.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), AppConstants.glassSmileys));
                break;
            case R.id.btn_loveSMILEY:
                category = "8";
                selectedPosition = -1;
                selected = false;
                smileyGrid.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), AppConstants.loveSmileys));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.smiley_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed = false;
        // The done item always counts as handled, even with nothing selected; other items, such as
        // the toolbar home, go to the superclass.
        switch (item.getItemId()) {
            case R.id.smiley_done:
                if (selected) {
                    Intent returnIntent = new Intent();
                    // The caller gets the code as a string under CATAGORY_NAME and the position as
                    // an int under SELECT_SMILEY_POSITION.
                    returnIntent.putExtra("CATAGORY_NAME", category);
                    returnIntent.putExtra("SELECT_SMILEY_POSITION", selectedPosition);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    // With no selection, the screen stays open and a prompt is passed to g.a.
                    g.a(getApplicationContext(), "Select Atleast 1 Smiley");
                }
                processed = true;
                break;
            default:
                processed = super.onOptionsItemSelected(item);
        }
        return processed;
    }


    @Override
    public void onBackPressed() {
        // No result is set on back, so the caller receives RESULT_CANCELED with no extras.
        super.onBackPressed();
        finish();
    }

    private void loadBannerAd() {
        // When ads are turned off, both the load and the listener are skipped, leaving the banner
        // view unloaded.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            bannerAd.loadAd(adRequest);
            bannerAd.setAdListener(new SmileyAdVisibilityListener(this));
        }
    }
}
