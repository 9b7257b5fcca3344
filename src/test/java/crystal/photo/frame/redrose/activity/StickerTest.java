/*
 * Covers the sticker picker, SmileyActivity, and the sticker it produces in EditActivity. The
 * first test checks that each category button puts that category's id array behind the grid, and
 * that Done with no choice shows a toast and leaves the picker open. The second follows the whole
 * round trip: the editor's sticker button starts the picker for a result, the choice comes back as
 * a category string and a position, receiveResult hands it to the editor, and the ClipArt it adds
 * is then dragged, scaled, faded and deleted. The main looper is idled wherever grid rows or new
 * layout positions must exist before they are read.
 */
package crystal.photo.frame.redrose.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.StickUtils.ClipArt;
import crystal.photo.frame.redrose.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    @Test
    public void categoriesSwapTheGridAndDoneNeedsAChoice() {
        // setup() takes the activity through create, start and resume, so its views and adapter
        // are in place.
        SmileyActivity smiley = Robolectric.buildActivity(SmileyActivity.class).setup().get();
        // The grid opens on the cake category. assertSame checks identity, so the adapter must
        // hold the AppConstants array itself, not an equal copy.
        assertSame(AppConstants.cakeSmileys, ((SmileyGridAdapter) smiley.smileyGrid.getAdapter()).smileyIds);
        // A choice made in one category is dropped by a category switch.
        shadowOf(Looper.getMainLooper()).idle();
        // The grid has child rows only after the main looper runs its layout; the row at position
        // 2 is then picked.
        smiley.smileyGrid.performItemClick(smiley.smileyGrid.getChildAt(2), 2, 0);
        // Buttons and categories are paired by index. Cake comes last, so the loop ends back on
        // the category the grid opened with.
        int[] buttons = {R.id.btn_cartoonSMILEY, R.id.btn_comicSMILEY, R.id.btn_emojiSMILEY, R.id.btn_faceSMILEY,
                R.id.btn_flowerSMILEY, R.id.btn_glassSMILEY, R.id.btn_loveSMILEY, R.id.btn_cakeSMILEY};
        Integer[][] categories = {AppConstants.cartoonSmileys, AppConstants.comicSmileys, AppConstants.emojiSmileys,
                AppConstants.faceSmileys, AppConstants.flowerSmileys, AppConstants.glassSmileys, AppConstants.loveSmileys,
                AppConstants.cakeSmileys};
        for (int i = 0; i < buttons.length; i++) {
            smiley.findViewById(buttons[i]).performClick();
            assertSame(categories[i], ((SmileyGridAdapter) smiley.smileyGrid.getAdapter()).smileyIds);
        }

        shadowOf(smiley).clickMenuItem(R.id.smiley_done);
        // The toast text is compared exactly, character for character.
        assertEquals("Select Atleast 1 Smiley", ShadowToast.getTextOfLatestToast());
        assertFalse(smiley.isFinishing());
        // With no choice, no result is set, so the code is still the default RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(smiley).getResultCode());
    }

    @Test
    public void chosenSmileyBecomesAClipArtWithWorkingHandles() {
        // A fresh editor is built here, without EditActivityTest's setup.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        edit.findViewById(R.id.btn_stickerNAVMENU).performClick();
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        // The sticker button starts the picker for a result with request code 3.
        assertEquals(3, request.requestCode);

        // The picker is built with the request's own intent, so it sees the same extras the editor
        // sent.
        SmileyActivity smiley = Robolectric.buildActivity(SmileyActivity.class, request.intent).setup().get();
        smiley.findViewById(R.id.btn_faceSMILEY).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling before this gives the face grid its rows; the second row is position 1.
        View row = smiley.smileyGrid.getChildAt(1);
        smiley.smileyGrid.performItemClick(row, 1, 0);
        shadowOf(smiley).clickMenuItem(R.id.smiley_done);
        assertTrue(smiley.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(smiley).getResultCode());
        // The category travels as a String extra, "5" for the face category. The position is an
        // int, and the -1 default would show that the extra is missing.
        assertEquals("5", shadowOf(smiley).getResultIntent().getStringExtra("CATAGORY_NAME"));
        assertEquals(1, shadowOf(smiley).getResultIntent().getIntExtra("SELECT_SMILEY_POSITION", -1));

        // Robolectric delivers the result to the editor's onActivityResult under the original
        // request.
        shadowOf(edit).receiveResult(request.intent, shadowOf(smiley).getResultCode(), shadowOf(smiley).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout stickers = edit.findViewById(R.id.relative_stickerview);
        // The chosen smiley becomes the only child of the sticker container.
        assertEquals(1, stickers.getChildCount());
        ClipArt clipArt = (ClipArt) stickers.getChildAt(0);

        // Drag: the grabbed point stays under the finger.
        touch(clipArt, MotionEvent.ACTION_DOWN, 150, 150);
        // The down at (150,150) and the move to (190,170) give an offset of 40 right and 20 down,
        // so the sticker ends at left 40, top 20 from a start at zero.
        touch(clipArt, MotionEvent.ACTION_MOVE, 190, 170);
        // The new position is applied by a layout pass, which runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, clipArt.getLeft());
        assertEquals(20, clipArt.getTop());

        // Scale handle: each side grows by twice the drag.
        View scale = clipArt.findViewById(R.id.sticker_scale);
        int width = clipArt.getWidth();
        touch(scale, MotionEvent.ACTION_DOWN, 300, 300);
        // A 30 px move to the right, with no vertical change.
        touch(scale, MotionEvent.ACTION_MOVE, 330, 300);
        shadowOf(Looper.getMainLooper()).idle();
        // Twice the 30 px drag gives a width gain of 60.
        assertEquals(width + 60, clipArt.getWidth());

        // Opacity handle opens the panel and binds the seek bar to the sticker's content.
        clipArt.findViewById(R.id.sticker_opacity).performClick();
        assertEquals(View.VISIBLE, edit.opacityShapeLayout.getVisibility());
        edit.opacitySeekBar.setProgress(51);
        // 51 / 255 = 0.2, so the seek bar's 0-255 progress becomes the content view's 0-1 alpha.
        assertEquals(0.2f, clipArt.findViewById(R.id.sticker_content).getAlpha(), 0.01f);

        clipArt.findViewById(R.id.sticker_delete).performClick();
        // Deleting removes the ClipArt from relative_stickerview.
        assertEquals(0, stickers.getChildCount());
    }

    /**
     * Unlike drag in ShapeHandlesTest, each event gets its own down time and the dispatch result
     * is not checked, so a view that ignores an event only shows up in later assertions.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
