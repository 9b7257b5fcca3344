/*
 * Opacity button handler. When the shape is not frozen, it hides the main, size, color and extra
 * panels and shows the seek bar panel. It then attaches a new OpacitySeekListener to the shared
 * opacity seek bar.
 */
package crystal.photo.frame.redrose.ShapeUtils;

import android.view.View;

class OpacityClickListener implements View.OnClickListener
{
	final ShapeView shapeView;

	OpacityClickListener(ShapeView shapeView)
	{
		this.shapeView = shapeView;
	}

	@Override
	public void onClick(View view)
	{
		if (!shapeView.frozen)
		{
			shapeView.mainPanel.setVisibility(View.GONE);
			shapeView.sizePanel.setVisibility(View.GONE);
			shapeView.colorPanel.setVisibility(View.GONE);
			shapeView.extraPanel.setVisibility(View.GONE);
			shapeView.seekBarPanel.setVisibility(View.VISIBLE);
			// The listener is replaced on every click, so the shared seek bar drives whichever
			// shape's button was clicked last.
			shapeView.opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
		}
	}
}
