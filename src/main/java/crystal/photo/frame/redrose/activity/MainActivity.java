/*
 * Home screen that turns a camera shot or a gallery pick into a cropped image and opens
 * EditActivity with it. Camera and gallery taps go through the base class permission request.
 * onPermissionGranted then starts the camera (request 0) or the picker (request 1), and
 * onActivityResult sends either image to the crop step. The crop result (request 203) opens the
 * editor with the uri in the FINAL_URI string extra. cameraImageUri is the state carried between
 * these steps, and it survives recreation through the saved instance state.
 */
package crystal.photo.frame.redrose.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.standlib.crop.CropImage;
import com.standlib.imagetasklib.bitmaputils.h;

import crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils.AdsGridAdapter;
import crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils.AdsItem;
import crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils.AdsLoadListener;
import crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils.BackAdsDialog;
import crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils.MitListAds;
import crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils.TrendingAdsDialog;
import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.utils.AppConstants;

import java.util.ArrayList;

public class MainActivity extends RuntimePermissionsActivity implements View.OnClickListener, AdsLoadListener {

    //Declare Views
    ImageView myCreationButton, settingsButton, cameraButton, galleryButton, shareButton, hotAppImage, exitButton;
    GridView adsGridView;

    //Variable Declaration
    private Uri cameraImageUri;
    Activity activity;

    //Declare backDialog
    BackAdsDialog exitAds;
    TrendingAdsDialog hotAppAds;

    //Declare Object of Ads Class
    MitListAds adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        // Restored first because the activity can be recreated while the camera app is in front,
        // and onActivityResult then needs the uri the photo was written to.
        if (savedInstanceState != null)
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        initViews(); //Method to Initialise and Setup Views

        adsManager = new MitListAds(activity);
        exitAds = new BackAdsDialog(activity);
        hotAppAds = new TrendingAdsDialog(activity);
    }

    /**
     * Pairs with the restore in onCreate; without it, a recreated activity would have no
     * cameraImageUri when the camera result arrives.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    private void initViews() {
        cameraButton = findViewById(R.id.btn_cameraCS);
        galleryButton = findViewById(R.id.btn_galleryCS);
        myCreationButton = findViewById(R.id.btn_mycreationCS);
        settingsButton = findViewById(R.id.btn_settingsCS);
        hotAppImage = findViewById(R.id.img_hotApp);
        shareButton = findViewById(R.id.img_share);
        exitButton = findViewById(R.id.img_exit);
        adsGridView = findViewById(R.id.ads_gridview);

        cameraButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        myCreationButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        hotAppImage.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Camera and gallery buttons only ask for permissions here; the grant callback opens the
        // camera or picker.
        switch(view.getId()) {
            case R.id.btn_cameraCS:
                requestCameraPermission();
                break;
            case R.id.btn_galleryCS:
                requestStoragePermission();
                break;
            case R.id.btn_mycreationCS:
                startActivity(new Intent(getApplicationContext(), CreationActivity.class));
                break;
            case R.id.btn_settingsCS:
                startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
                break;
            case R.id.img_hotApp:
                if (hotAppAds != null)
                    hotAppAds.show();
                break;
            case R.id.img_share:
                // Any failure while building or launching the share chooser is only logged, so the
                // tap then does nothing visible.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText);
                    startActivity(Intent.createChooser(shareIntent, "Share"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_exit:
                if (exitAds != null)
                    exitAds.show();
                break;
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // CAMERA_REQUEST_CODE leads to the camera and STORAGE_REQUEST_CODE to the gallery picker;
        // any other code is ignored.
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                openCamera();
                break;
            case STORAGE_REQUEST_CODE:
                openGallery();
                break;
        }
    }

    /**
     * Left empty because the base class has already shown its settings snackbar before calling
     * this.
     */
    @Override
    public void onPermissionDenied(int requestCode) {

    }

    /**
     * The photo goes to a MediaStore row created up front. onActivityResult reads its uri from
     * cameraImageUri, not from the result intent; it is kept in the saved instance state.
     */
    private void openCamera() {
        try {
            if(isCameraAvailable()) {
                // Each shot gets a fresh MediaStore row, and the camera is told through
                // EXTRA_OUTPUT to write into it.
                cameraImageUri = createImageUri();
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT , cameraImageUri);
                startActivityForResult(cameraIntent, 0);
            } else {
                Toast.makeText(this, "Sorry! Your device doesn't support Camera.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts an image row with a fixed title and description into the external images table and
     * returns its content uri.
     */
    private Uri createImageUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Image");
        values.put(MediaStore.Images.Media.DESCRIPTION, "Camera Image");
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Checks FEATURE_CAMERA through the package manager; when it is absent, openCamera shows a
     * toast instead of starting a capture.
     */
    private boolean isCameraAvailable() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Opens a picker over external images; the chosen uri comes back in the result intent under
     * request code 1.
     */
    private void openGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three ifs are independent but test distinct request codes (0 camera, 1 gallery, 203
     * crop), so at most one branch runs per result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //camera result
        if (requestCode == 0) {
            try {
                if (resultCode == RESULT_OK) {
                    cropImage(cameraImageUri);
                } else {
                    // On any result other than RESULT_OK, the row made in createImageUri is passed
                    // to h.b along with the application context.
                    h.b(getApplicationContext(), cameraImageUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //gallery result
        if (resultCode == RESULT_OK && requestCode == 1) {
            try {
                // The picked uri is read from data; a null intent throws inside the try and is
                // only logged.
                cropImage(data.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //crop result
        if (requestCode == 203) {
            // The crop result is parsed before resultCode is checked, and its uri is used only
            // when the crop succeeded.
            final CropImage.ActivityResult cropResult = CropImage.a(data);
            if (resultCode == RESULT_OK) {
                try {
                    openEditor(cropResult.c());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == 204) {
                Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Starts the crop library on the given uri with the settings chained here; its outcome is
     * handled by the 203 branch of onActivityResult.
     */
    private void cropImage(Uri imageUri) {
        CropImage.a(imageUri).a(com.standlib.crop.u.ON).c(false).d(true).a(1, 1).a(this);
    }

    private void openEditor(Uri finalURI) {
        Intent intent = new Intent(getApplicationContext(), EditActivity.class);
        // The uri travels as a string under FINAL_URI, not as a Uri extra.
        intent.putExtra("FINAL_URI", finalURI.toString());
        startActivity(intent);
    }

    @Override
    public void requestCameraPermission() {
        // Asks for the camera plus both storage permissions; a grant arrives as
        // CAMERA_REQUEST_CODE and ends in openCamera.
        requestRuntimePermissions(new String[]{
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        }, CAMERA_REQUEST_CODE);
    }

    @Override
    public void requestStoragePermission() {
        // The gallery needs only the two storage permissions; a grant arrives as
        // STORAGE_REQUEST_CODE and ends in openGallery.
        requestRuntimePermissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        }, STORAGE_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close this screen by itself; it only shows the
        // exit dialog when one exists.
        if (exitAds != null)
            exitAds.show();
    }

    @Override
    public void onAdsLoaded(final ArrayList<AdsItem> adsItems) {
        // A null list leaves the grid with the visibility the layout gave it. A non-null list
        // makes the grid visible and gives the same items to both the adapter and the click
        // listener.
        if (adsItems != null) {
            adsGridView.setVisibility(View.VISIBLE);
            AdsGridAdapter adsGridAdapter = new AdsGridAdapter(activity, R.layout.ads_griditem, adsItems);
            adsGridView.setAdapter(adsGridAdapter);
            adsGridView.setOnItemClickListener(new MainGridItemClickListener(this, adsItems));
        }
    }
}
