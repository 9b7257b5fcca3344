/*
 * Wraps a drawable in an ImageView that StickerView's handles then drag, resize, rotate and fade
 * as the sticker's content.
 */
package crystal.photo.frame.redrose.StickUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A picture sticker (a smiley) with the sticker handles. It starts at 300x300 px in the top-left
 * corner of its parent.
 */
public class ClipArt extends StickerView {
    ImageView imageView;

    public ClipArt(Context context, Drawable drawable, SeekBar opacitySeekBar, LinearLayout navigationMenu, LinearLayout opacityLayout,
                   LinearLayout shapeMenu, LinearLayout frameMenu, LinearLayout effectMenu) {
        super(context, opacitySeekBar, opacityLayout, navigationMenu, shapeMenu, frameMenu, effectMenu);
        imageView = new ImageView(context);
        // FIT_CENTER keeps the drawable's aspect ratio inside whatever size the scale handle gives
        // the sticker.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(drawable);
        setContent(imageView);
        // Set without margins, so the sticker sits at the parent's origin until
        // StickerDragListener rewrites the margins.
        setLayoutParams(new LayoutParams(300, 300));
    }

    public void hideControls() {
        setControlItemsHidden();
    }
}
