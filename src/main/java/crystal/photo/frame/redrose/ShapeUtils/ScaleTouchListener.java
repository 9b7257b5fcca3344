/*
 * Resizes a shape about its centre while the scale handle is dragged. ACTION_DOWN records the
 * touch point, size and margins. ACTION_MOVE projects the drag onto the shape's rotated axes and
 * grows width and height by twice each component. It also shifts the margins back by one component
 * so the centre stays put.
 */
package crystal.photo.frame.redrose.ShapeUtils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

@SuppressWarnings("unused") @SuppressLint("NewApi") class ScaleTouchListener implements View.OnTouchListener {

	final ShapeView shapeView;

	ScaleTouchListener(ShapeView shapeView) {
		this.shapeView = shapeView;
	}

	@Override 
	public boolean onTouch(View v, MotionEvent event) 
	{

		if (!shapeView.frozen) {
			int x_cord = (int) event.getRawX();
			int y_cord = (int) event.getRawY();
			shapeView.layoutParams = (RelativeLayout.LayoutParams) shapeView.shapeLayout
					.getLayoutParams();
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					shapeView.shapeLayout.invalidate();
					shapeView.touchX = x_cord;
					shapeView.touchY = y_cord;
					shapeView.startWidth = shapeView.shapeLayout.getWidth();
					shapeView.startHeight = shapeView.shapeLayout.getHeight();
					shapeView.startLeftMargin = shapeView.layoutParams.leftMargin;
					shapeView.startTopMargin = shapeView.layoutParams.topMargin;
					break;

				case MotionEvent.ACTION_MOVE:
					// This is the drag direction in screen terms, with y growing downward, shifted
					// into 0 to 360.
					float angle = (float) Math.toDegrees(Math.atan2(y_cord - shapeView.touchY, x_cord - shapeView.touchX));

					if (angle < 0) {
						angle += 360;
					}

					// project the drag onto the shape's rotated axes
					int x = x_cord - shapeView.touchX;
					int y = y_cord - shapeView.touchY;
					double dragLength = Math.sqrt(x * x + y * y);
					// Subtracting the rotation expresses the drag in the shape's own axes. For
					// example, with no rotation, a drag 30 right and 40 down has length 50 and
					// angle about 53.13, giving about 30 and 40.
					int x_absolute = (int) (Math.cos(Math.toRadians(angle
							- shapeView.shapeLayout.getRotation())) * dragLength);
					int y_absolute = (int) (Math.sin(Math.toRadians(angle
							- shapeView.shapeLayout.getRotation())) * dragLength);
					// The size is doubled because the shape grows on both sides. Width 500 with
					// x_absolute 30 becomes 560, and leftMargin moves 30 left, so the centre stays
					// fixed.
					int newWidth = shapeView.startWidth + (x_absolute * 2);
					int newHeight = shapeView.startHeight + (y_absolute * 2);
					// Each dimension is applied only while it stays above 250 pixels. One axis can
					// stop changing while the other still does.
					if (newWidth > 250) {
						shapeView.layoutParams.width = newWidth;
						shapeView.layoutParams.leftMargin =shapeView. startLeftMargin - x_absolute;
					}
					if (newHeight > 250) {
						shapeView.layoutParams.height = newHeight;
						shapeView.layoutParams.topMargin = shapeView.startTopMargin - y_absolute;
					}

					shapeView.shapeLayout.setLayoutParams(shapeView. layoutParams);
					// A long click is fired after every resize step. Its effect depends on the
					// long-click listener the layout carries.
					shapeView.shapeLayout.performLongClick();
					break;
				default:
					break;
			}
		}

		return true;
	}
}
