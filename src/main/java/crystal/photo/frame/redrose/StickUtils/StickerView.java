/*
 * Inflates the sticker layout into this view, keeps its border, content frame and four handles in
 * fields, and attaches one listener to the view itself and one to each handle, each listener built
 * with this view. The int and float fields hold gesture state that none of this class's own
 * methods use; they are package-visible alongside those listeners. takeLayoutParams must run
 * before a gesture moves or resizes the sticker, so that layoutParams is filled and a centred
 * sticker is already placed by margins. The seek bar and the four menus come from the caller and
 * are only stored here.
 */
package crystal.photo.frame.redrose.StickUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import crystal.photo.frame.redrose.R;

/**
 * Base of the editor's movable stickers: one content view inside a border, with delete, rotate,
 * scale and opacity handles. Dragging the view moves it by its margins, as ShapeView does.
 */
public class StickerView extends RelativeLayout {
    Context context;
    FrameLayout contentFrame;
    ImageView borderImage;
    ImageButton deleteButton, rotateButton, scaleButton, opacityButton;
    SeekBar opacitySeekBar;
    LinearLayout opacityLayout, navigationMenu, shapeMenu, frameMenu, effectMenu;
    LayoutParams layoutParams;
    int touchX, touchY, startWidth, startHeight, startLeftMargin, startTopMargin;
    float centerX, centerY, startRotation, startAngle;

    public StickerView(Context context, SeekBar opacitySeekBar, LinearLayout opacityLayout, LinearLayout navigationMenu,
                       LinearLayout shapeMenu, LinearLayout frameMenu, LinearLayout effectMenu) {
        super(context);
        this.context = context;
        this.opacitySeekBar = opacitySeekBar;
        this.opacityLayout = opacityLayout;
        this.navigationMenu = navigationMenu;
        this.shapeMenu = shapeMenu;
        this.frameMenu = frameMenu;
        this.effectMenu = effectMenu;
        // attachToRoot true makes the inflated views children of this RelativeLayout, so the
        // findViewById calls below must come after it.
        LayoutInflater.from(context).inflate(R.layout.sticker_view, this, true);
        contentFrame = findViewById(R.id.sticker_content);
        borderImage = findViewById(R.id.sticker_border);
        deleteButton = findViewById(R.id.sticker_delete);
        rotateButton = findViewById(R.id.sticker_rotate);
        scaleButton = findViewById(R.id.sticker_scale);
        opacityButton = findViewById(R.id.sticker_opacity);

        // A touch that starts on a handle reaches that handle's listener first; touches elsewhere
        // on the sticker go to the drag listener set on the view.
        setOnTouchListener(new StickerDragListener(this));
        rotateButton.setOnTouchListener(new StickerRotateListener(this));
        scaleButton.setOnTouchListener(new StickerScaleListener(this));
        deleteButton.setOnClickListener(new StickerDeleteListener(this));
        opacityButton.setOnClickListener(new StickerOpacityListener(this));
    }

    /**
     * Puts the sticker's content (a picture or a text) inside the border.
     */
    void setContent(View content) {
        // Nothing here clears contentFrame, so a second call stacks another child over the first,
        // both filling the frame.
        contentFrame.addView(content, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes the current layout params for a drag, rotate or scale. A sticker added centred in its
     * parent is turned into one placed by margins at the same spot, so that margins move it.
     */
    void takeLayoutParams() {
        // The cast needs the parent to be a RelativeLayout; params from any other parent class
        // make it throw ClassCastException.
        layoutParams = (LayoutParams) getLayoutParams();
        // getRules() holds 0 for an unset rule. A centred sticker laid out at left 200, top 350
        // loses the rule, gets leftMargin 200 and topMargin 350, and stays in place on the next
        // layout.
        if (layoutParams.getRules()[CENTER_IN_PARENT] != 0) {
            layoutParams.addRule(CENTER_IN_PARENT, 0);
            layoutParams.leftMargin = getLeft();
            layoutParams.topMargin = getTop();
        }
    }

    /**
     * INVISIBLE, not GONE, keeps the hidden views in the layout, so the sticker's size and the
     * content's place don't change when the controls hide. showControls undoes it for the same
     * five views.
     */
    public void setControlItemsHidden() {
        borderImage.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
        rotateButton.setVisibility(View.INVISIBLE);
        scaleButton.setVisibility(View.INVISIBLE);
        opacityButton.setVisibility(View.INVISIBLE);
    }

    public void showControls() {
        borderImage.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        rotateButton.setVisibility(View.VISIBLE);
        scaleButton.setVisibility(View.VISIBLE);
        opacityButton.setVisibility(View.VISIBLE);
    }
}
