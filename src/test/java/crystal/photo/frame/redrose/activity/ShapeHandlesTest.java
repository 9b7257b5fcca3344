/*
 * Starts the editor under Robolectric and works its photo shape through each handle in turn,
 * checking the layout params, rotation, alpha and removal each one causes. Every step acts on the
 * same shape and the same LayoutParams object, so each expectation rests on what the step before
 * left, and the order of the steps matters. EditSession.shapeItems is static and outlives a single
 * test, so it is emptied around each one.
 */
package crystal.photo.frame.redrose.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.ShapeUtils.ShapeView;
import crystal.photo.frame.redrose.utils.EditSession;

@RunWith(RobolectricTestRunner.class)
public class ShapeHandlesTest {

    @Before
    @After
    public void clearShapes() {
        // Because this also runs as @After, shapes left by a test that failed halfway are still
        // cleared.
        EditSession.shapeItems.clear();
    }

    /** A touch-down at (x1, y1) then a move to (x2, y2), dispatched to the view. */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        long time = SystemClock.uptimeMillis();
        // The move shares the down's down time and comes 10 ms later, so the view sees both as one
        // gesture.
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x1, y1, 0);
        MotionEvent move = MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x2, y2, 0);
        // Each event must be reported as handled; a handle whose listener returns false fails the
        // test here.
        assertTrue(view.dispatchTouchEvent(down));
        assertTrue(view.dispatchTouchEvent(move));
        // Recycled only after both dispatches; the events must not be touched afterwards.
        down.recycle();
        move.recycle();
    }

    @Test
    public void photoMovesScalesRotatesChangesOpacityAndIsDeleted() throws Exception {
        EditActivity activity = EditActivityTest.startEditor();
        ShapeView shape = activity.shapeView;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shape.getLayoutParams();

        // Dragging the photo itself moves its margins and shows the handles.
        drag(shape, 150, 150, 180, 190);
        // The margins equal the drag offsets, 180 - 150 = 30 and 190 - 150 = 40, so the shape
        // starts at margin zero.
        assertEquals(30, params.leftMargin);
        assertEquals(40, params.topMargin);
        assertEquals(View.VISIBLE, shape.findViewById(R.id.sacle).getVisibility());

        // The size is read before scaling, so the growth can be measured against it.
        int width = shape.getWidth();
        int height = shape.getHeight();
        drag(shape.findViewById(R.id.sacle), 0, 0, 60, 60);
        // Each side grows by twice the 60-pixel drag, 120; the delta of 2 allows for rounding.
        assertEquals(width + 120, params.width, 2);
        assertEquals(height + 120, params.height, 2);

        // From right of the centre to above it: a quarter turn, 270 degrees.
        int[] origin = new int[2];
        activity.editLayout.getLocationOnScreen(origin);
        // The centre is in screen coordinates: the layout's on-screen origin, plus the margins,
        // plus half the size (integer division).
        float centreX = origin[0] + params.leftMargin + shape.getWidth() / 2;
        float centreY = origin[1] + params.topMargin + shape.getHeight() / 2;
        // Screen y grows downward, so moving from 100 px right of the centre to 100 px above it
        // turns by -90 degrees, which is expected as 270.
        drag(shape.findViewById(R.id.rotate), centreX + 100, centreY, centreX, centreY - 100);
        assertEquals(270f, shape.getRotation(), 0f);

        // Turned a quarter, a drag to the right lies along the shape's height.
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper first runs the queued main-thread work, so the sizes read here
        // are the ones after the resize.
        width = shape.getWidth();
        height = shape.getHeight();
        drag(shape.findViewById(R.id.sacle), 0, 0, 60, 0);
        // After the 270-degree turn, a 60 px drag along screen x acts on the height: width stays,
        // height gains 2 x 60.
        assertEquals(width, params.width, 2);
        assertEquals(height + 120, params.height, 2);

        shape.findViewById(R.id.opacity).performClick();
        assertEquals(View.VISIBLE, activity.opacityShapeLayout.getVisibility());
        activity.opacitySeekBar.setProgress(100);
        // Here the progress is used as the drawable's alpha on its 0-255 scale, so 100 gives 100;
        // the sticker in StickerTest expects 51 to give a view alpha of 0.2.
        assertEquals(100, shape.getClipartView().getBackground().getAlpha());

        shape.findViewById(R.id.del).performClick();
        assertNull(shape.getParent());
        // After the delete, one child is still left in editLayout.
        assertEquals(1, activity.editLayout.getChildCount());
        assertTrue(EditSession.shapeItems.isEmpty());
    }
}
