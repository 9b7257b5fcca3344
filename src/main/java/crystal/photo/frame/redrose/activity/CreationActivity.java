/*
 * Lists saved creations in a three-column grid. Every onResume starts a FileScanTask with this
 * activity and the adapter. updateEmptyView is public and has to run after the adapter's paths
 * change, since filePaths is only a copy of them. onItemSelectionChanged is public so other
 * classes can report a toggled position. Deleting asks for confirmation through dialog listeners
 * that receive this activity, and deleteSelectedImages then removes each file and its row
 * together. Banner and interstitial ads load only when the isAdVisible resource flag is true, and
 * the interstitial is tried when the screen is left.
 */
package crystal.photo.frame.redrose.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import crystal.photo.frame.redrose.R;

import java.io.File;
import java.util.List;

/**
 * "My creations": a grid of the pictures saved under AppConstants.folderName. A long press starts
 * selection mode, where the selection toolbar shows the count and deletes the selected pictures.
 */
public class CreationActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar defaultToolbar, selectionToolbar;
    TextView selectedCountText, deleteButton, noImageText;
    RecyclerView recyclerView;
    CreationAdapter adapter;

    /**
     * The scanned paths in the adapter's order, handed to CreationViewActivity.
     */
    String[] filePaths = new String[0];
    /**
     * While true, Back ends selection mode instead of closing the screen.
     */
    boolean selectionMode = false;

    AdView bannerAdView;
    InterstitialAd interstitialAd;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        initViews();
        // One AdRequest is shared by the banner and interstitial loads, so it must be built before
        // loadBannerAd and loadInterstitialAd run.
        adRequest = new AdRequest.Builder().build();
        loadBannerAd();
        loadInterstitialAd();

        setSupportActionBar(defaultToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_creation);
            getSupportActionBar().setTitle(R.string.creation_main_title);
            defaultToolbar.setTitleTextColor(Color.WHITE);
        }

        // The adapter is created after initViews, so the views the selection and empty-view
        // methods touch already exist. GridLayoutManager with span 3 puts three pictures per row.
        adapter = new CreationAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanned on every return, so pictures deleted in the viewer are gone from the grid.
        new FileScanTask(this, adapter).execute();
    }

    private void initViews() {
        defaultToolbar = findViewById(R.id.creation_toolbar);
        selectionToolbar = findViewById(R.id.creation_selection_toolbar);
        selectedCountText = findViewById(R.id.txt_selectedcountCREATION);
        deleteButton = findViewById(R.id.btn_deleteCREATION);
        noImageText = findViewById(R.id.txt_noimageCREATION);
        recyclerView = findViewById(R.id.recyclerview_creation);
        bannerAdView = findViewById(R.id.banner_adView);

        deleteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_deleteCREATION) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
            builder.setTitle(R.string.native_confirmationtitle);
            builder.setMessage(R.string.native_deletemessage);
            // Not cancelable, so the dialog closes only through DELETE or CANCEL, not through Back
            // or a tap outside.
            builder.setCancelable(false);
            builder.setPositiveButton("DELETE", new CreationConfirmListener(this));
            builder.setNegativeButton("CANCEL", new CreationCancelListener(this));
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
        // In selection mode, Back only clears the selection and swaps the toolbars back; the
        // screen stays open.
        if (selectionMode) {
            leaveSelectionMode();
        } else {
            // The ad is tried after super.onBackPressed(), so the screen is already finishing. An
            // ad that has not loaded yet is skipped, not waited for.
            super.onBackPressed();
            showInterstitialAd();
        }
    }

    /**
     * Shows the no-image text for an empty list, and copies the adapter's paths into filePaths.
     */
    public void updateEmptyView() {
        // toArray builds a new array sized to the list, so three paths give a length-3 array. It
        // does not follow later changes to adapter.paths until the next call.
        filePaths = adapter.paths.toArray(new String[0]);
        if (adapter.getItemCount() == 0) {
            noImageText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noImageText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggling comes before counting, so the count already includes this tap. Deselecting the only
     * selected item gives count 0 and ends selection mode.
     */
    public void onItemSelectionChanged(int position) {
        adapter.toggleSelection(position);
        int count = adapter.getSelectedCount();
        if (count == 0) {
            leaveSelectionMode();
        } else {
            // The selected_count string resource is formatted with count as its argument.
            selectedCountText.setText(getString(R.string.selected_count, count));
        }
    }

    private void leaveSelectionMode() {
        selectionMode = false;
        adapter.clearSelection();
        selectionToolbar.setVisibility(View.GONE);
        defaultToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes the selected files and removes their rows, highest position first so the lower
     * positions still point at their rows.
     */
    public void deleteSelectedImages() {
        // The reverse walk needs getSelectedPositions in ascending order. With 1 and 4 selected,
        // row 4 goes first, so row 1 is still at index 1 when its turn comes.
        List<Integer> positions = adapter.getSelectedPositions();
        for (int i = positions.size() - 1; i >= 0; i--) {
            int position = positions.get(i);
            // The path is read before removeAt shifts the list, and the row is removed whether or
            // not File.delete succeeds.
            new File(adapter.paths.get(position)).delete();
            adapter.removeAt(position);
        }
        leaveSelectionMode();
        // This refreshes filePaths and shows the no-image text once the last picture is gone.
        updateEmptyView();
    }

    private void loadBannerAd() {
        // With the flag false, the banner never loads and gets no listener.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new CreationAdListener(this));
        }
    }

    private void loadInterstitialAd() {
        // With isAdVisible false, interstitialAd stays null, and showInterstitialAd checks the
        // same flag.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new CreationEmptyAdListener(this));
        }
    }

    private void showInterstitialAd() {
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }
}
