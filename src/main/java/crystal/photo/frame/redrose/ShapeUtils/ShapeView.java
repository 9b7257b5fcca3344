/*
 * A RelativeLayout that acts as one movable shape. It inflates the shape layout, shows the given
 * bitmap as the clipart background, and wires drag, scale, rotate, delete and opacity handlers to
 * itself and its buttons. Its package-private fields hold the state those handlers share: layout
 * params, touch origin, start size, margins and rotation, centre and parent layout. The editor's
 * panels and opacity seek bar are passed in so the handlers can switch them. Setting frozen stops
 * the touch and click handlers, setColor and setOpacity from changing the shape.
 */
package crystal.photo.frame.redrose.ShapeUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import crystal.photo.frame.redrose.R;

public class ShapeView extends RelativeLayout
{
	ImageView clipartView;
	ImageView borderImage;
	ImageButton rotateButton;
	ImageButton scaleButton;
	ImageButton deleteButton;
	ImageButton opacityButton;
	public LayoutInflater inflater;
	int startWidth;
	int startHeight;
	float startRotation;

	int touchX;
	int touchY;
	int startLeftMargin;
	int startTopMargin;
	RelativeLayout rootLayout;
	LayoutParams layoutParams;
	int centerX;
	int centerY;
	int imageCount;
	RelativeLayout parentLayout;
	Context context;
	RelativeLayout shapeLayout;
	LinearLayout seekBarPanel;
	LinearLayout mainPanel,sizePanel,colorPanel,extraPanel;
	SeekBar opacitySeekBar;
	boolean frozen = false;
	int alpha=0;
	int shapeProgressValue;
	Bitmap bitmap, clipartBitmap;

	public ShapeView(Context context, Bitmap bitmap
			, SeekBar opacitySeekBar, LinearLayout seekBarPanel,LinearLayout mainPanel,LinearLayout sizePanel,
			LinearLayout colorPanel,LinearLayout extraPanel)
	{
		super(context);
		this.context=context;
		// shapeLayout is this view itself, so a handler's shapeView and shapeLayout name the same
		// object.
		shapeLayout=this;
		this.clipartBitmap = bitmap;
		this.seekBarPanel = seekBarPanel;
		this.opacitySeekBar = opacitySeekBar;
		this.mainPanel = mainPanel;
		this.sizePanel = sizePanel;
		this.colorPanel = colorPanel;
		this.extraPanel = extraPanel;
		touchX = touchY = centerX = centerY = 0;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.shape, this, true);
		deleteButton = findViewById(R.id.del);
		rotateButton = findViewById(R.id.rotate);
		scaleButton = findViewById(R.id.sacle);
		opacityButton = findViewById(R.id.opacity);
		borderImage = findViewById(R.id.image);
		// The shape starts at 500 by 500. The scale and drag listeners later edit this same params
		// object.
		layoutParams = new LayoutParams(500, 500);
		shapeLayout.setLayoutParams(layoutParams);
		clipartView = findViewById(R.id.clipart);
		// The bitmap is set as the background, not the image, so OpacitySeekListener and setColor
		// act on getBackground().
		@SuppressWarnings("deprecation") BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), clipartBitmap);
		clipartView.setBackground(bitmapDrawable);

		// Each handler gets this view and works on its fields. The drag, scale and rotate handlers
		// therefore reuse the same touchX and touchY.
		setOnTouchListener(new ShapeDragListener(this));
		scaleButton.setOnTouchListener(new ScaleTouchListener(this));
		rotateButton.setOnTouchListener(new RotateTouchListener(this));
		deleteButton.setOnClickListener(new  DeleteClickListener(this));
		opacityButton.setOnClickListener(new OpacityClickListener(this));
	}
	
	public int getShapeProgressValue() {
		return shapeProgressValue;
	}

	public void setShapeProgressValue(int shapeProgressValue) {
		this.shapeProgressValue = shapeProgressValue;
	}

	/**
	 * INVISIBLE keeps the handles' space in the layout, so hiding them does not change the shape's
	 * size.
	 */
	public void hideControls()
	{
		deleteButton.setVisibility(View.INVISIBLE);
		rotateButton.setVisibility(View.INVISIBLE);
		scaleButton.setVisibility(View.INVISIBLE);
		borderImage.setVisibility(View.INVISIBLE);
		opacityButton.setVisibility(View.INVISIBLE);
	}

	public void showControls()
	{
		deleteButton.setVisibility(View.VISIBLE);
		rotateButton.setVisibility(View.VISIBLE);
		scaleButton.setVisibility(View.VISIBLE);
		borderImage.setVisibility(View.VISIBLE);
		opacityButton.setVisibility(View.VISIBLE);
	}

	public ImageView getClipartView()
	{
		return clipartView;
	}

	/**
	 * Returns the view's alpha from 0 to 1. This is separate from the 0 to 255 drawable alpha that
	 * the opacity seek bar sets.
	 */
	public float getClipartAlpha()
	{
		return clipartView.getAlpha();
	}

	public void setOpacity(int opacity)
	{
		// opacity is a Drawable alpha in the range 0 to 255.
		if(!frozen){
			Log.e("freeze",frozen+"");
			clipartView.getDrawable().setAlpha(opacity);
		}
	}

	public void setColor(int color)
	{
		if(!frozen)
		{
			// grayscale matrix shifted by the chosen color's channels
			float colorArray[] = new float[]
			{ 0.33f, 0.33f, 0.33f, 0, Color.red(color), 0.33f, 0.33f, 0.33f, 0,
					Color.green(color), 0.33f, 0.33f, 0.33f, 0, Color.blue(color),
					0, 0, 0, 1, 0 };

			// Each output channel is the average of red, green and blue plus the chosen colour's
			// channel. For example, a gray-100 pixel under pure red (255, 0, 0) becomes about
			// (255, 99, 99), with red clamped at 255.
			ColorFilter cfColor = new ColorMatrixColorFilter(colorArray);
			clipartView.getBackground().setColorFilter(cfColor);
			// The chosen colour is stored as the view tag, so it can be read back later.
			clipartView.setTag(color);
			shapeLayout.performLongClick();
		}
	}

	public void setFreeze(boolean frozen)
	{
		this.frozen = frozen;
	}

	public void setImageId()
	{
		// The id is the shape's id plus a running count, so each call gives the clipart view a new
		// id.
		clipartView.setId(shapeLayout.getId() + imageCount);
		imageCount++;
	}

	public void setLocation()
	{
		// The parent is read here, so the shape must already be inside a RelativeLayout.
		parentLayout = (RelativeLayout) shapeLayout.getParent();
		RelativeLayout.LayoutParams params = (LayoutParams) shapeLayout.getLayoutParams();
		// Each margin is random between 0 and the parent size minus 400. For example, a parent
		// 1000 high gives topMargin 0 to 599.
		params.topMargin =(int)(Math.random()
				*(parentLayout.getHeight() - 400));
		params.leftMargin = (int)(Math.random()
				*(parentLayout.getWidth() - 400));
		shapeLayout.setLayoutParams(params);
	}


}
