/*
 * Runs the photo editor end to end: a photo is masked into a shape over a frame, a locked frame is
 * unlocked by a reward, up to three photos are added through picker and crop, shape and effect are
 * changed, and the final image is saved. The editor keeps its state in statics
 * (EditSession.shapeItems, EditSession.finalImage and the frame arrays in AppConstants), so setUp
 * and tearDown clear or restore them around each test. The helpers write solid-colour PNGs, start
 * the editor and wait for its photo, tap rows after forcing a layout, and read back the photo and
 * frame shown.
 */
package crystal.photo.frame.redrose.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.standlib.crop.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.TestSupport;
import crystal.photo.frame.redrose.utils.AppConstants;
import crystal.photo.frame.redrose.utils.EditSession;
import crystal.photo.frame.redrose.utils.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /**
     * These are copies of the static frame arrays taken before each test, since the unlock test
     * writes into them.
     */
    private Integer[] savedFlags;
    private Integer[] savedThumbs;

    @Before
    public void setUp() {
        // The list is cleared first so the shape count seen by the editor starts at zero.
        EditSession.shapeItems.clear();
        savedFlags = AppConstants.frameUnlockFlags.clone();
        savedThumbs = AppConstants.frameThumbs.clone();
    }

    @After
    public void tearDown() {
        AppConstants.frameUnlockFlags = savedFlags;
        AppConstants.frameThumbs = savedThumbs;
        EditSession.shapeItems.clear();
        EditSession.finalImage = null;
    }

    /** A 200x200 PNG of one colour, as a file Uri. */
    static Uri writePng(String name, int color) throws Exception {
        // The PNG is written to the app's cache directory, and the name picks the file, so reusing
        // a name overwrites the earlier picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Opens the editor on a red photo and waits for ImageLoadTask to add its ShapeView. */
    static EditActivity startEditor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("FINAL_URI", writePng("red", Color.RED).toString());
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // Each photo's ShapeView joins editLayout, which already has one other child, so two
        // children means the first photo is shown.
        TestSupport.waitFor(() -> activity.editLayout.getChildCount() == 2);
        return activity;
    }

    /** Lays the list out wide enough for every row, then taps the row at position. */
    static RecyclerView.ViewHolder clickRow(RecyclerView list, int position) {
        // A width of 4000 pixels gives every row room, so findViewHolderForAdapterPosition finds
        // positions as far out as 8 instead of returning null.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return holder;
    }

    static Bitmap photoPixels(EditActivity activity) {
        // The masked photo is the background bitmap of the shape's clipart view, and transparent
        // pixels mark where the mask cut it away.
        return ((BitmapDrawable) activity.shapeView.getClipartView().getBackground()).getBitmap();
    }

    static int frameResId(EditActivity activity) {
        // This is the resource id the frame drawable was loaded from, so frames can be compared as
        // R.drawable ids.
        return shadowOf(activity.imageFrame.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void editorMasksPhotoIntoFirstShapeOverFirstFrame() throws Exception {
        EditActivity activity = startEditor();

        Bitmap photo = photoPixels(activity);
        // The centre keeps the red photo, while corner (0, 0) is masked to alpha 0.
        assertEquals(Color.RED, photo.getPixel(100, 100));
        assertEquals(0, Color.alpha(photo.getPixel(0, 0)));
        assertEquals(1, EditSession.shapeItems.size());
        assertEquals(R.drawable.frame1, frameResId(activity));
        // There are twenty frame rows, and the shape list has one row per entry of
        // AppConstants.shapeImageIds.
        assertEquals(20, activity.frameList.getAdapter().getItemCount());
        assertEquals(AppConstants.shapeImageIds.length, activity.shapeList.getAdapter().getItemCount());
        assertTrue(activity.effectList.getAdapter().getItemCount() > 0);
    }

    @Test
    public void freeFrameAppliesLockedFrameUnlocksByRewardAndStaysUnlocked() throws Exception {
        EditActivity activity = startEditor();
        // Row n applies frame n+1, so free row 3 gives frame4.
        clickRow(activity.frameList, 3);
        assertEquals(R.drawable.frame4, frameResId(activity));

        // Row 8 is locked: the alert opens titled "Locked Frame" and the frame shown stays frame4.
        clickRow(activity.frameList, 8);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Locked Frame", ((TextView) dialog.findViewById(R.id.txt_titleAlert)).getText().toString());
        assertEquals(R.drawable.frame4, frameResId(activity));

        // The reward unlocks only row 8, the one tapped: its flag becomes 1 and its thumb
        // imgthumb9, while row 9 stays 0 with the lock thumb. Both arrays are also saved under
        // FLAG and THUMB, and ISUNLOCK is set.
        activity.onRewarded(() -> 1);
        assertEquals(1, (int) AppConstants.frameUnlockFlags[8]);
        assertEquals(R.drawable.imgthumb9, (int) AppConstants.frameThumbs[8]);
        assertEquals(0, (int) AppConstants.frameUnlockFlags[9]);
        assertEquals(R.drawable.imgthumb_lock, (int) AppConstants.frameThumbs[9]);
        assertEquals(1, (int) activity.loadIntArray("FLAG")[8]);
        assertEquals(R.drawable.imgthumb9, (int) activity.loadIntArray("THUMB")[8]);
        assertTrue(PrefsUtils.getBoolean(activity, "ISUNLOCK", false));

        // A new editor starts from the locked defaults and reads the saved unlock back.
        AppConstants.frameUnlockFlags = savedFlags.clone();
        AppConstants.frameThumbs = savedThumbs.clone();
        EditSession.shapeItems.clear();
        EditActivity reopened = startEditor();
        FrameViewHolder row = (FrameViewHolder) clickRow(reopened.frameList, 8);
        // Row 8 now shows its own thumb and applies frame9 at once, while row 9 is still locked.
        assertEquals(R.drawable.imgthumb9, shadowOf(row.frameImage.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.frame9, frameResId(reopened));
        assertEquals(0, (int) AppConstants.frameUnlockFlags[9]);
    }

    @Test
    public void secondAndThirdPhotosAddShapesFourthIsRefused() throws Exception {
        // Storage permissions are granted first so that the add button can start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        EditActivity activity = startEditor();
        ShadowActivity shadow = shadowOf(activity);
        int[] colors = {Color.GREEN, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            activity.addNavButton.performClick();
            ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
            // The picker request uses code 1 and ACTION_PICK, and its answer is a new solid-colour
            // PNG.
            assertEquals(1, pick.requestCode);
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(writePng("photo" + i, colors[i])));

            ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
            // Picking starts a crop with code 203; the crop screen sets its result while it is
            // being created, and that result is handed back.
            assertEquals(203, crop.requestCode);
            CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
            ShadowActivity cropShadow = shadowOf(cropper);
            shadow.receiveResult(crop.intent, cropShadow.getResultCode(), cropShadow.getResultIntent());
            // After photo i the editor holds i + 2 shapes and editLayout holds i + 3 children:
            // green gives 2 and 3, and blue gives 3 and 4.
            assertEquals(i + 2, EditSession.shapeItems.size());
            assertEquals(i + 3, activity.editLayout.getChildCount());
        }
        // shapeView now refers to the newest photo, which is blue at its centre.
        assertEquals(colors[1], photoPixels(activity).getPixel(100, 100));

        activity.addNavButton.performClick();
        assertEquals("Sorry, you can't add more than 3 photos", ShadowToast.getTextOfLatestToast());
        // A fourth add shows a toast, starts no picker and keeps three shapes.
        assertNull(shadow.getNextStartedActivityForResult());
        assertEquals(3, EditSession.shapeItems.size());
    }

    @Test
    public void shapeAndEffectNeedSelectedPhotoThenShapeRemasks() throws Exception {
        EditActivity activity = startEditor();
        activity.shapeNavButton.performClick();
        // With no photo tapped, both the shape and effect buttons refuse with a toast and keep
        // their menus hidden; resetting the toasts makes the second check see a new one.
        assertEquals("Please Tap to Select Image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.shapeMenu.getVisibility());
        ShadowToast.reset();
        activity.effectNavButton.performClick();
        assertEquals("Please Tap to Select Image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.effectMenu.getVisibility());

        // Point (15, 15) lies outside the first shape's mask, so it starts out transparent.
        assertEquals(0, Color.alpha(photoPixels(activity).getPixel(15, 15)));
        activity.shapeView.performClick();
        activity.shapeNavButton.performClick();
        assertEquals(View.VISIBLE, activity.shapeMenu.getVisibility());
        // Shape row 1 remasks the selected photo so that (15, 15) shows red, and the first shape
        // item's count becomes 1.
        clickRow(activity.shapeList, 1);
        assertEquals(Color.RED, photoPixels(activity).getPixel(15, 15));
        assertEquals(1, EditSession.shapeItems.get(0).getCount());
    }

    @Test
    public void effectChangesSelectedPhotoPixels() throws Exception {
        EditActivity activity = startEditor();
        activity.shapeView.performClick();
        activity.effectNavButton.performClick();
        assertEquals(View.VISIBLE, activity.effectMenu.getVisibility());

        clickRow(activity.effectList, 1);
        Bitmap photo = photoPixels(activity);
        // Effect row 1 turns the red centre into grey 76, 76, 76, while the masked corner stays
        // transparent.
        assertEquals(Color.rgb(76, 76, 76), photo.getPixel(100, 100));
        assertEquals(0, Color.alpha(photo.getPixel(0, 0)));
    }

    @Test
    public void confirmSavesFinalImageAndOpensFinalScreen() throws Exception {
        EditActivity activity = startEditor();
        // The layout's size is read before saving, since the final image must match it.
        int width = activity.editLayout.getWidth();
        int height = activity.editLayout.getHeight();
        assertTrue(width > 0 && height > 0);

        activity.confirmNavButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog's positive button saves, and idling runs the save and the start of
        // FinalActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), started.getComponent().getClassName());
        Bitmap finalImage = EditSession.finalImage;
        assertNotNull(finalImage);
        assertEquals(width, finalImage.getWidth());
        assertEquals(height, finalImage.getHeight());
        View photo = activity.shapeView;
        // The final bitmap holds the composed layout, so the photo's centre within editLayout is
        // red.
        assertEquals(Color.RED, finalImage.getPixel(photo.getLeft() + photo.getWidth() / 2,
                photo.getTop() + photo.getHeight() / 2));
    }
}
