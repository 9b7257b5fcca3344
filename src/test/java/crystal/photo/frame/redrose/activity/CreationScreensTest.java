/*
 * Tests the saved-pictures list and the full-screen viewer against real files written into the
 * app's folder on external storage. Each test empties that folder first, writes small PNGs, and
 * waits for the list screen's background scan before laying out its RecyclerView at a fixed size.
 * Selection state is read through the activity's public fields and adapter, and each deletion is
 * checked both on disk and in the arrays the screens keep.
 */
package crystal.photo.frame.redrose.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.TestSupport;
import crystal.photo.frame.redrose.utils.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 7, jobs 2 and 3: "my creations" lists, opens and deletes saved pictures; the viewer pages and deletes. */
@RunWith(RobolectricTestRunner.class)
public class CreationScreensTest {

    private File folder;

    @Before
    public void setUp() {
        // This is the same folder that CreationActivity scans, and emptying it first makes every
        // row count exact.
        folder = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
        folder.mkdirs();
        for (File file : folder.listFiles()) {
            file.delete();
        }
    }

    @After
    public void tearDown() {
        // These static fields survive between tests and would otherwise leave the viewer holding
        // stale paths.
        CreationViewActivity.imageFiles = null;
        CreationViewActivity.filePaths = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File savePicture(String name) throws Exception {
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        // A 12x12 fully transparent PNG is enough for the scan to list the file.
        Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** Opens the screen, waits for FileScanTask to list `rows` pictures and lays the grid out. */
    private CreationActivity openCreations(final int rows) throws Exception {
        final CreationActivity activity = Robolectric.buildActivity(CreationActivity.class).setup().get();
        // Both conditions must hold: the scan sets filePaths, and the adapter count shows the list
        // has been handed to the RecyclerView.
        TestSupport.waitFor(() -> activity.filePaths.length == rows
                && activity.recyclerView.getAdapter().getItemCount() == rows);
        // Without an explicit measure and layout the RecyclerView creates no child views, so
        // getChildAt would return null.
        int spec = View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY);
        activity.recyclerView.measure(spec, spec);
        activity.recyclerView.layout(0, 0, 900, 900);
        return activity;
    }

    private static void pressDialogButton(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs the work the button posts, such as deleting files and refreshing the list.
        idle();
    }

    @Test
    public void savedPicturesShowAsRowsAndATapOpensTheViewer() throws Exception {
        savePicture("one.png");
        savePicture("two.png");
        CreationActivity activity = openCreations(2);

        assertEquals(2, activity.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertEquals(View.GONE, activity.noImageText.getVisibility());

        // Row 1 opens the viewer with position 1 and the screen's whole path array, not just the
        // tapped path.
        activity.recyclerView.getChildAt(1).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreationViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertArrayEquals(activity.filePaths, viewer.getStringArrayExtra("filepath"));
    }

    @Test
    public void emptyFolderShowsTheEmptyView() throws Exception {
        final CreationActivity activity = Robolectric.buildActivity(CreationActivity.class).setup().get();
        // The test waits for the empty text rather than for rows, since an empty scan never adds
        // any.
        TestSupport.waitFor(() -> activity.noImageText.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertEquals(activity.getString(R.string.no_image_saved), activity.noImageText.getText().toString());
    }

    @Test
    public void longPressSelectsAndDeleteAsksFirst() throws Exception {
        savePicture("one.png");
        savePicture("two.png");
        CreationActivity activity = openCreations(2);
        // The paths are copied out before deleting, because filePaths is replaced afterwards.
        String kept = activity.filePaths[0];
        String pressed = activity.filePaths[1];

        // A long press enters selection mode with that row selected, swaps the toolbars and shows
        // a count of 1.
        activity.recyclerView.getChildAt(1).performLongClick();
        assertTrue(activity.selectionMode);
        assertEquals(View.VISIBLE, activity.selectionToolbar.getVisibility());
        assertEquals(View.GONE, activity.defaultToolbar.getVisibility());
        assertEquals(activity.getString(R.string.selected_count, 1),
                ((TextView) activity.findViewById(R.id.txt_selectedcountCREATION)).getText().toString());

        activity.findViewById(R.id.btn_deleteCREATION).performClick();
        idle();
        // Cancelling the confirmation leaves the file and both rows in place.
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(pressed).exists());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_deleteCREATION).performClick();
        idle();
        // Confirming deletes only the selected file, rebuilds filePaths from what remains and
        // leaves selection mode.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(pressed).exists());
        assertTrue(new File(kept).exists());
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertArrayEquals(new String[]{kept}, activity.filePaths);
        assertFalse(activity.selectionMode);
        assertEquals(View.GONE, activity.selectionToolbar.getVisibility());
    }

    /** Selection rules the delete rests on: a second tap deselects; positions come back ascending. */
    @Test
    public void selectionTogglesAndDeletesSeveralRows() throws Exception {
        savePicture("one.png");
        savePicture("two.png");
        savePicture("three.png");
        CreationActivity activity = openCreations(3);
        String[] paths = activity.filePaths.clone();

        activity.recyclerView.getChildAt(2).performLongClick();
        // Tapping the only selected row again deselects it, and with nothing selected, selection
        // mode ends.
        activity.recyclerView.getChildAt(2).performClick();
        idle();
        assertFalse(activity.selectionMode);
        assertEquals(0, activity.adapter.getSelectedCount());

        activity.recyclerView.getChildAt(2).performLongClick();
        // Rows are selected in the order 2 then 0, yet getSelectedPositions reports [0, 2].
        activity.recyclerView.getChildAt(0).performClick();
        assertEquals(Arrays.asList(0, 2), activity.adapter.getSelectedPositions());

        // The delete is called directly, skipping the confirmation dialog; rows 0 and 2 go and
        // only the middle path remains.
        activity.deleteSelectedImages();
        assertFalse(new File(paths[0]).exists());
        assertFalse(new File(paths[2]).exists());
        assertArrayEquals(new String[]{paths[1]}, activity.filePaths);
    }

    @Test
    public void viewerCounterFollowsPagesAndDeleteRemovesTheCurrentPicture() throws Exception {
        String first = savePicture("one.png").getPath();
        String second = savePicture("two.png").getPath();
        // The viewer takes the same extras the list screen sends: the path array and a start
        // position.
        Intent intent = new Intent().putExtra("filepath", new String[]{first, second}).putExtra("position", 0);
        CreationViewActivity activity = Robolectric.buildActivity(CreationViewActivity.class, intent).setup().get();
        idle();
        TextView counter = (TextView) activity.findViewById(R.id.txt_pagecounterVIEW);
        assertEquals("1 / 2", counter.getText().toString());

        // The counter is 1-based, so page index 1 of 2 shows "2 / 2".
        activity.viewPager.setCurrentItem(1);
        idle();
        assertEquals("2 / 2", counter.getText().toString());

        activity.findViewById(R.id.btn_deleteVIEW).performClick();
        idle();
        // Deleting on page 2 removes the second file, shrinks the pager to one page and resets the
        // counter to "1 / 1".
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(second).exists());
        assertTrue(new File(first).exists());
        assertEquals(1, activity.viewPager.getAdapter().getCount());
        assertEquals("1 / 1", counter.getText().toString());

        activity.findViewById(R.id.btn_deleteVIEW).performClick();
        idle();
        // Removing the last picture finishes the viewer.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(first).exists());
        assertTrue(activity.isFinishing());
    }
}
