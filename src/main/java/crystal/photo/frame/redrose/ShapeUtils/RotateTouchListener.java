/*
 * Rotates a shape about its centre while the rotate handle is dragged. ACTION_DOWN stores the
 * current rotation, the centre (taken from the margins plus half the size) and the touch vector
 * from that centre. ACTION_MOVE turns the angle between the stored vector and the current one into
 * a rotation added to the start rotation. Touch points are made relative to the parent's screen
 * position so they share a frame with the margins.
 */
package crystal.photo.frame.redrose.ShapeUtils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

@SuppressWarnings("unused")@SuppressLint("NewApi") class RotateTouchListener implements View.OnTouchListener {
	final ShapeView shapeView;

	RotateTouchListener(ShapeView shapeView) {
		this.shapeView = shapeView;

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (!shapeView.frozen) {
			shapeView.layoutParams = (RelativeLayout.LayoutParams) shapeView.shapeLayout
					.getLayoutParams();
			shapeView.parentLayout = (RelativeLayout) shapeView.getParent();

			int location[] = { 0, 0 };			
			shapeView.parentLayout.getLocationOnScreen(location);
			// Raw screen coordinates minus the parent's screen origin put the touch in the same
			// frame as leftMargin and topMargin.
			int x_cord = (int) event.getRawX() - location[0];
			int y_cord = (int) event.getRawY() - location[1] ;

			switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					shapeView.shapeLayout.invalidate();
					shapeView.startRotation = shapeView.shapeLayout.getRotation();
					shapeView.centerX =shapeView. layoutParams.leftMargin
							+shapeView.getWidth() / 2;
					shapeView.centerY = shapeView.layoutParams.topMargin
							+ shapeView.getHeight() / 2;
					shapeView.touchX = x_cord - shapeView.centerX;
					// Y is taken as centre minus touch, because screen y grows downward. This lets
					// atan2 measure angles counter-clockwise as on standard axes.
					shapeView.touchY = shapeView.centerY - y_cord;
					break;
				case MotionEvent.ACTION_MOVE:
					double dy = shapeView.centerY - y_cord;
					double dx = x_cord - shapeView.centerX;
					// angle between the touch-down vector and the current vector around the center
					double angleA = Math.toDegrees(Math.atan2(shapeView.touchY, shapeView.touchX));
					double angleB = Math.toDegrees(Math.atan2(dy, dx));
					// Example: a touch-down vector pointing straight up (90 degrees) and a current
					// vector pointing right (0 degrees) give 90. That is a quarter turn clockwise,
					// matching the direction of setRotation.
					int angle = (int) (angleA - angleB);
					angle = angle < 0 ? angle + 360 : angle; // translate to equivalent positive if negative
					// Adding startRotation makes the turn relative to the rotation the drag began
					// with.
					shapeView.shapeLayout.setRotation(((angle + shapeView.startRotation) % 360));
					break;
				default:
					break;
			}
		}
		// Returns true even when frozen, so the handle still receives the MOVE events of the
		// gesture.
		return true;
	}
}
