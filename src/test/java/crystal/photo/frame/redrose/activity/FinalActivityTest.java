/*
 * Drives the final screen through its real buttons. Save writes the edited bitmap held in
 * EditSession into the app folder on external storage and records that file in
 * EditSession.sharedFile. The share dialog's positive and neutral buttons then either hand the
 * file to a chooser or set it as the system wallpaper. The screen's state lives in EditSession's
 * static fields, so setUp fills finalImage before the activity is built and tearDown clears both
 * fields. Each click is followed by idling the main looper, because the dialog and the button
 * handlers post their work there.
 */
package crystal.photo.frame.redrose.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.utils.AppConstants;
import crystal.photo.frame.redrose.utils.EditSession;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 7, job 1: the final screen saves the picture, then shares it or sets it as the wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class FinalActivityTest {

    /**
     * The app's save folder, emptied before each test so a file left from an earlier run cannot
     * pass for a fresh save.
     */
    private File folder;
    private FinalActivity activity;

    @Before
    public void setUp() {
        folder = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
        // listFiles returns null when the folder does not exist yet, as on a first run, hence the
        // null check.
        File[] old = folder.listFiles();
        if (old != null) {
            for (File file : old) {
                file.delete();
            }
        }
        // A 60x40 bitmap filled with one colour is set before the activity is built, so the screen
        // finds an image when it starts; the size and colour are checked again after the saved
        // file is decoded.
        EditSession.finalImage = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        EditSession.finalImage.eraseColor(0xFFCC2244);
        activity = Robolectric.buildActivity(FinalActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Static fields outlive a test, so clearing them keeps the other test's "before save"
        // state real.
        EditSession.finalImage = null;
        EditSession.sharedFile = null;
    }

    /**
     * Runs the work posted to the main thread, so clicks, dialogs and toasts have taken effect
     * before the assertions read them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the share dialog with the real button and presses one of its buttons. */
    private void chooseShareOption(int button) {
        activity.findViewById(R.id.btn_shareFINAL).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private Bitmap wallpaper() {
        // Reads what the shadow WallpaperManager stored for the system wallpaper; null means no
        // wallpaper was ever set.
        return shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void saveWritesTheImageThenOptionsShareAndSetWallpaper() {
        activity.findViewById(R.id.btn_saveFINAL).performClick();
        idle();

        File saved = EditSession.sharedFile;
        assertNotNull(saved);
        // The saved file must sit directly in the save folder, not in a subfolder.
        assertEquals(folder.getAbsolutePath(), saved.getParentFile().getAbsolutePath());
        assertTrue(saved.isFile());
        assertEquals(activity.getString(R.string.msg_save_image), ShadowToast.getTextOfLatestToast());
        Bitmap decoded = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(60, decoded.getWidth());
        assertEquals(40, decoded.getHeight());
        // Pixel (30, 20) is the centre of the 60x40 image, and it must keep the exact colour set
        // in setUp.
        assertEquals(0xFFCC2244, decoded.getPixel(30, 20));

        chooseShareOption(DialogInterface.BUTTON_POSITIVE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType().startsWith("image/"));
        // The stream must be a file URI for the very file that save wrote.
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));

        chooseShareOption(DialogInterface.BUTTON_NEUTRAL);
        Bitmap wallpaper = wallpaper();
        assertNotNull(wallpaper);
        // The wallpaper keeps the source's 60x40 size, so it was set from the saved picture.
        assertEquals(60, wallpaper.getWidth());
        assertEquals(40, wallpaper.getHeight());
    }

    @Test
    public void optionsDoNothingBeforeSave() {
        // With no save, sharedFile stays null, so neither option may start an activity, set a
        // wallpaper or create a file.
        chooseShareOption(DialogInterface.BUTTON_POSITIVE);
        chooseShareOption(DialogInterface.BUTTON_NEUTRAL);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(wallpaper());
        assertNull(EditSession.sharedFile);
    }
}
