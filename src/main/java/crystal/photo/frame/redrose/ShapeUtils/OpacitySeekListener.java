/*
 * Applies seek bar progress as the alpha of the shape's clipart background and records it on the
 * shape. It reaches the shape through the OpacityClickListener that created it.
 */
package crystal.photo.frame.redrose.ShapeUtils;

import android.widget.SeekBar;

class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener
{
	final OpacityClickListener opacityClickListener;
	
	
	OpacitySeekListener(OpacityClickListener opacityClickListener)
	{
		this.opacityClickListener = opacityClickListener;
}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Progress goes straight to Drawable.setAlpha, which takes 0 to 255. For example, progress
		// 128 draws the clipart at about half opacity.
		opacityClickListener.shapeView.alpha = progress;
		opacityClickListener.shapeView.clipartView.getBackground().setAlpha(opacityClickListener.shapeView.alpha);
		opacityClickListener.shapeView.setShapeProgressValue(opacityClickListener.shapeView.alpha);
	}

	/**
	 * Touch start and stop need no work, since every change is applied in onProgressChanged.
	 */
	public void onStartTrackingTouch(SeekBar seekBar)
	{

	}

	public void onStopTrackingTouch(SeekBar seekBar)
	{

	}

}
