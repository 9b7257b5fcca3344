/*
 * Plain data holder for one shape entry. It holds original, rendered and preview bitmaps, an image
 * view, an index and a count, each with a getter and setter and no other logic.
 */
package crystal.photo.frame.redrose.ShapeUtils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ShapeItem
{
	
	
	Bitmap rendered;
	Bitmap original;
	public Bitmap getOriginal() {
		return original;
	}

	public void setOriginal(Bitmap original) {
		this.original = original;
	}

	public Bitmap getPreview() {
		return preview;
	}

	public void setPreview(Bitmap preview) {
		this.preview = preview;
	}

	Bitmap preview;
	/**
	 * DeleteClickListener compares this index with a ShapeView's view id to find the entry to
	 * remove.
	 */
	int index;

	int count;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	ImageView imageView;

	public ImageView getImageView() {
		return imageView;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}



	public Bitmap getRendered()
	{
		return rendered;
	}

	public void setRendered(Bitmap rendered)
	{
		this.rendered = rendered;
	}


}
