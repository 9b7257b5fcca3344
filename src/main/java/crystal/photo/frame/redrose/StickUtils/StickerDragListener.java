/*
 * Touch handler for dragging a sticker: touch-down brings it to the front, clicks it and records
 * the finger's offset from the sticker's margins, and each move writes new left and top margins
 * from that offset.
 */
package crystal.photo.frame.redrose.StickUtils;

import android.view.MotionEvent;
import android.view.View;

import crystal.photo.frame.redrose.R;

/**
 * Moves the sticker by rewriting its margins; the grabbed point stays under the finger.
 */
class StickerDragListener implements View.OnTouchListener {
    final StickerView stickerView;

    StickerDragListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs on every event, so the touched sticker keeps its handles after the click below
        // hides the controls of all stickers.
        stickerView.showControls();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Runs first because the offsets below read stickerView.layoutParams.
                stickerView.takeLayoutParams();
                stickerView.bringToFront();
                stickerView.performClick();
                // Example: touch-down at raw x 500 with leftMargin 120 stores 380; a move to raw x
                // 560 then sets leftMargin to 180, the same 60 px the finger moved.
                stickerView.touchX = (int) event.getRawX() - stickerView.layoutParams.leftMargin;
                stickerView.touchY = (int) event.getRawY() - stickerView.layoutParams.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                stickerView.layoutParams.leftMargin = (int) event.getRawX() - stickerView.touchX;
                stickerView.layoutParams.topMargin = (int) event.getRawY() - stickerView.touchY;
                // As in ShapeDragListener, so that the parent does not squeeze a sticker moved
                // towards its right or bottom edge.
                stickerView.layoutParams.rightMargin = stickerView.context.getResources().getInteger(R.integer.layout_group_margin);
                stickerView.layoutParams.bottomMargin = stickerView.context.getResources().getInteger(R.integer.layout_group_margin);
                stickerView.setLayoutParams(stickerView.layoutParams);
                break;
            default:
                break;
        }
        // Returning true for ACTION_DOWN is what makes Android send the following move events to
        // this listener.
        return true;
    }
}
