/*
 * Moves a shape dragged by its body and shows its controls on any touch. ACTION_DOWN brings the
 * shape to the front, clicks it and stores the finger's offset from the shape's margins.
 * ACTION_MOVE sets the margins to the finger position minus that offset, but only while part of
 * the shape stays inside the parent. The GestureDetector built with DoubleTapDisabler receives
 * only the down events.
 */
package crystal.photo.frame.redrose.ShapeUtils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import crystal.photo.frame.redrose.R;

class ShapeDragListener implements View.OnTouchListener
{
	final ShapeView shapeView;
	final GestureDetector gestureDetector;

	ShapeDragListener(ShapeView shapeView)
	{
		this.shapeView = shapeView;
		gestureDetector = new GestureDetector(shapeView.context, new DoubleTapDisabler(this));
	}

	@Override public boolean onTouch(View v, MotionEvent event)
	{
		// Controls are shown before the frozen check, so a frozen shape still shows its handles
		// when touched.
		shapeView.showControls();
		if (!shapeView.frozen)
		{
			switch (event.getAction())
			{

				case MotionEvent.ACTION_DOWN:
				{
					shapeView.shapeLayout.invalidate();
					gestureDetector.onTouchEvent(event);
					shapeView.shapeLayout.bringToFront();
					shapeView.shapeLayout.performClick();
					// touchX and touchY are shared with the rotate and scale listeners, which
					// store other values in them. Each gesture resets them on its own ACTION_DOWN.
					shapeView.touchX = (int) (event.getRawX() - shapeView.layoutParams.leftMargin);
					shapeView.touchY = (int) (event.getRawY() - shapeView.layoutParams.topMargin);
					break;
				}

				case MotionEvent.ACTION_MOVE:

					int x_cord = (int) event.getRawX();
					int y_cord = (int) event.getRawY();

					// keep at least a third of the shape inside the parent
					int w = shapeView.shapeLayout.getWidth() * 2 / 3;
					int h = shapeView.shapeLayout.getHeight() * 2 / 3;
					shapeView.parentLayout = (RelativeLayout) shapeView.shapeLayout.getParent();
					int x1 = shapeView.parentLayout.getWidth() - shapeView.shapeLayout.getWidth() / 3;
					int y1 = shapeView.parentLayout.getHeight() - shapeView.shapeLayout.getHeight() / 3;
					// A position out of range on one axis is skipped, not clamped, so the shape
					// stays at its last accepted margin on that axis.
					if ((x_cord - shapeView.touchX) > -(w) && (x_cord - shapeView.touchX) < x1)
					{
						shapeView.layoutParams.leftMargin = x_cord - shapeView.touchX;
					}
					if ((y_cord - shapeView.touchY) > -(h) && (y_cord - shapeView.touchY) < y1)
					{
						shapeView.layoutParams.topMargin = y_cord - shapeView.touchY;
					}
					// The right and bottom margins come from an integer resource and are set again
					// on every move.
					shapeView.layoutParams.rightMargin =shapeView.context.getResources().getInteger(R.integer.layout_group_margin);
					shapeView.layoutParams.bottomMargin =shapeView.context.getResources().getInteger(R.integer.layout_group_margin);
					shapeView.shapeLayout.setLayoutParams(shapeView.layoutParams);

					break;

				default:
					break;
			}
		}
		return true;
	}
}
