/*
 * Gesture callback for the detector in ShapeDragListener. A double tap returns false, so it is
 * reported as not consumed.
 */
package crystal.photo.frame.redrose.ShapeUtils;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapDisabler extends GestureDetector.SimpleOnGestureListener {

	final ShapeDragListener dragListener;

	DoubleTapDisabler(ShapeDragListener dragListener) {
		this.dragListener = dragListener;

	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {

		return false;
	}
}
