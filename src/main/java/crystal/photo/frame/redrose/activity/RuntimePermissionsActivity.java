/*
 * Base activity that asks only for permissions not yet held and reports the outcome per request
 * code through onPermissionGranted and onPermissionDenied. Subclasses call
 * requestRuntimePermissions or the camera and storage helpers. The answer arrives at once when
 * nothing is missing, or later through onRequestPermissionsResult.
 */
package crystal.photo.frame.redrose.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import crystal.photo.frame.redrose.R;

import java.util.ArrayList;
import java.util.List;

public abstract class RuntimePermissionsActivity extends AppCompatActivity {

    // If app uses multiple permissions then we can set specific request code to identify
    public static final int CAMERA_REQUEST_CODE = 100, STORAGE_REQUEST_CODE = 200;

    // needs to implement by child class for onPermissionGranted
    public abstract void onPermissionGranted(int requestCode);

    // needs to implement by child class for onPermissionDenied
    public abstract void onPermissionDenied(int requestCode);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only when every
        // entry is granted; for example, {0, -1} sums to -1 and takes the denied path.
        int result = 0;
        for (int grantResult : grantResults) {
            result += grantResult;
        }

        // The length check also sends an empty result array, which the system returns for an
        // interrupted request, to the denied path.
        if ((grantResults.length > 0) && (result == PackageManager.PERMISSION_GRANTED)) {
            onPermissionGranted(requestCode);
        } else {
            try {
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.runtime_permission_msg), Snackbar.LENGTH_LONG)
                        .setAction("SETTING", new SettingsRetryListener(this))
                        .setActionTextColor(Color.RED);
                TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
                snackbarText.setTextColor(Color.CYAN);
                snackbar.show();
                // Runs only after the snackbar is shown, inside the same try, so an exception
                // while building the snackbar also skips this callback.
                onPermissionDenied(requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests runtime permission
     *
     * @param permissions permissions to request
     * @param requestCode Request Code
     */
    public void requestRuntimePermissions(String[] permissions, final int requestCode) {
        // Only the still-missing permissions are requested; when none are missing, the grant
        // callback runs at once and no dialog appears.
        String[] reqPermissions = filterDeniedPermissions(permissions);

        if (reqPermissions.length != 0) {
            boolean shouldShowReq = false;
            // Every entry was not granted when it was filtered, so this sum is normally below 0
            // and the system dialog is shown. The else branch is reached only if all were granted
            // between the two checks.
            int result = 0;
            for (String permission : reqPermissions) {
                result += ContextCompat.checkSelfPermission(this, permission);
                if(!shouldShowReq) {
                    shouldShowReq = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                }
            }

            if (result != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, reqPermissions, requestCode);
            } else {
                onPermissionGranted(requestCode);
            }
        } else {
            onPermissionGranted(requestCode);
        }
    }

    /**
     * Filters denied permission only from  available set of permissions.
     *
     * @param reqPermissions all permission
     * @return denied permissions.
     */
    public String[] filterDeniedPermissions(String[] reqPermissions) {
        // Checks each permission against the application context and keeps, in input order, those
        // not granted; an empty input gives an empty array.
        List<String> deniedPermissions = new ArrayList<String>();
        for (int i = 0; i < reqPermissions.length; i++) {
            if ((ContextCompat.checkSelfPermission(getApplicationContext(), reqPermissions[i])) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(reqPermissions[i]);
            }
        }
        return deniedPermissions.toArray(new String[deniedPermissions.size()]);
    }


    /**
     * The camera helper requests three permissions and the storage helper two; the request code
     * passed along decides which grant case a subclass handles.
     */
    public void requestCameraPermission() {
        requestRuntimePermissions(new String[]{
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        }, CAMERA_REQUEST_CODE);
    }

    public void requestStoragePermission() {
        requestRuntimePermissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        }, STORAGE_REQUEST_CODE);
    }
}
