/*
 * Follows a picture from the home screen's gallery and camera buttons through the storage
 * permission check and the crop screen to the editor. Robolectric fakes the granted permissions,
 * the camera feature, the media rows and the activity results. On each path MainActivity starts an
 * activity for result, and the test feeds the result back with receiveResult. assertCropThenEditor
 * then runs the real CropImageActivity on the intent MainActivity built and passes its result
 * back, expecting the editor to get the cropped file. The camera tests also cover a cancelled
 * capture, whose empty media row must be deleted, and a MainActivity rebuilt from saved state
 * while the camera was open.
 */
package crystal.photo.frame.redrose.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import com.standlib.crop.CropImageActivity;

import crystal.photo.frame.redrose.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {

    /**
     * The two storage permissions in the order the result arrays in these tests follow.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    /**
     * Grants only the listed permissions before building the activity, so calling it with none
     * leaves storage denied.
     */
    private static MainActivity open(String... granted) {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(granted);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A 60x40 picture on disk, as the gallery or the camera would leave it. */
    private static File writePicture(Context context) throws Exception {
        // A 60x40 red picture, wider than tall, so a square crop can be told apart from the source
        // by its size.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Written as a PNG at quality 100 into the app's cache folder, where the tests read it by
        // file URI or stream.
        File file = new File(context.getCacheDir(), "picture.png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** Runs the crop screen MainActivity started for source, and checks the editor gets its square picture. */
    private static void assertCropThenEditor(MainActivity main, Uri source) {
        // The crop screen must be started for result with request code 203 and the source picture
        // as its data.
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(203, crop.requestCode);
        assertEquals(source, crop.intent.getData());

        // Building CropImageActivity with MainActivity's own intent runs the crop, which finishes
        // with RESULT_OK and a result intent; that result is passed back as the system would pass
        // it.
        CropImageActivity cropActivity = Robolectric.buildActivity(CropImageActivity.class, crop.intent)
                .setup().get();
        ShadowActivity cropShadow = shadowOf(cropActivity);
        assertEquals(Activity.RESULT_OK, cropShadow.getResultCode());
        shadowOf(main).receiveResult(crop.intent, cropShadow.getResultCode(), cropShadow.getResultIntent());

        Intent editor = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the cropped file's URI as the string extra FINAL_URI, and it must equal
        // the crop's result data.
        Uri cropped = Uri.parse(editor.getStringExtra("FINAL_URI"));
        assertEquals(cropShadow.getResultIntent().getData(), cropped);
        Bitmap picture = BitmapFactory.decodeFile(cropped.getPath());
        // The 60x40 source cropped to a square keeps the shorter side, giving 40x40.
        assertEquals(40, picture.getWidth());
        assertEquals(40, picture.getHeight());
    }

    @Test
    public void galleryPickGoesThroughCropToTheEditor() throws Exception {
        MainActivity main = open(STORAGE);
        // With storage granted, the gallery button starts the picker at once, for result with
        // request code 1.
        main.findViewById(R.id.btn_galleryCS).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(1, pick.requestCode);

        Uri picked = Uri.fromFile(writePicture(main));
        // Returns the picked file's URI as a gallery app would.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertCropThenEditor(main, picked);
    }

    @Test
    public void deniedStorageShowsSnackbarWhoseSettingOpensAppDetails() {
        // Nothing is granted, so the click must ask for storage under STORAGE_REQUEST_CODE.
        MainActivity main = open();
        main.findViewById(R.id.btn_galleryCS).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(RuntimePermissionsActivity.STORAGE_REQUEST_CODE, request.requestCode);
        // Robolectric records the permission request as a started activity; discarding it lets the
        // later null check see only what the app starts.
        shadowOf(main).getNextStartedActivityForResult(); // the system's permission dialog

        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{DENIED, DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // After the denial, no picker is started.
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // The snackbar attaches inside the content view, so its text and action are found from
        // there.
        TextView message = (TextView) main.findViewById(android.R.id.content)
                .findViewById(R.id.snackbar_text);
        assertEquals(main.getString(R.string.runtime_permission_msg), message.getText().toString());
        assertTrue(message.isShown());

        main.findViewById(android.R.id.content).findViewById(R.id.snackbar_action).performClick();
        // The snackbar's action opens the app details settings page for this package.
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:crystal.photo.frame.redrose", settings.getDataString());
    }

    @Test
    public void permissionCountsAsGrantedOnlyWhenEveryResultIsGranted() {
        MainActivity main = open();
        int code = RuntimePermissionsActivity.STORAGE_REQUEST_CODE;

        // One denied result is enough to refuse, and an empty result array, as when the request is
        // interrupted, must not count as granted either; neither call starts the picker.
        main.onRequestPermissionsResult(code, STORAGE, new int[]{GRANTED, DENIED});
        main.onRequestPermissionsResult(code, new String[0], new int[0]);
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // Both granted: the picker starts straight from the permission result.
        main.onRequestPermissionsResult(code, STORAGE, new int[]{GRANTED, GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void cameraCaptureGoesThroughCropToTheEditorAndACancelRemovesTheRow() throws Exception {
        // The camera path needs the device to report a camera, plus the camera permission and both
        // storage permissions.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        MainActivity main = open(Manifest.permission.CAMERA, STORAGE[0], STORAGE[1]);

        main.findViewById(R.id.btn_cameraCS).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Request code 0; the output is a new row in the external images table, which the camera
        // app fills.
        assertEquals(0, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(output.toString(),
                output.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));

        // The camera app writes its picture into that row.
        shadowOf(main.getContentResolver()).registerInputStream(output,
                new FileInputStream(writePicture(main)));
        // A capture returns no data intent, so the app must rely on the output URI it kept.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertCropThenEditor(main, output);

        // A second capture creates a second, empty row.
        main.findViewById(R.id.btn_cameraCS).performClick();
        capture = shadowOf(main).getNextStartedActivityForResult();
        Uri emptyRow = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A cancelled capture must delete exactly that empty row and start no crop.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, shadowOf(main.getContentResolver()).getDeletedUris().size());
        assertEquals(emptyRow, shadowOf(main.getContentResolver()).getDeletedUris().get(0));
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void cameraPhotoIsCroppedAfterTheAppWasKilledWhileTheCameraWasOpen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                STORAGE[0], STORAGE[1]);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.btn_cameraCS).performClick();
        Uri output = shadowOf(controller.get()).getNextStartedActivityForResult().intent
                .getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Saving the state and then destroying the activity stands for the system killing the app
        // while the camera is open.
        Bundle state = new Bundle();
        controller.saveInstanceState(state).pause().stop().destroy();

        // The activity rebuilt from the bundle must still know the output URI, or the crop would
        // have no source.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        shadowOf(main.getContentResolver()).registerInputStream(output,
                new FileInputStream(writePicture(main)));
        // onActivityResult is called directly with request code 0, because the new activity never
        // started the capture itself.
        main.onActivityResult(0, Activity.RESULT_OK, null);
        assertCropThenEditor(main, output);
    }
}
