/*
 * Touch handler for a sticker's scale handle: touch-down saves the finger position, size and
 * margins, and each move recomputes width, height and margins from those saved values, not from
 * the previous move.
 */
package crystal.photo.frame.redrose.StickUtils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Resizes the sticker about its centre: each side grows by twice the drag and its margin moves
 * back by the drag. A side is not made smaller than 100 px.
 */
class StickerScaleListener implements View.OnTouchListener {
    final StickerView stickerView;

    StickerScaleListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stickerView.takeLayoutParams();
                stickerView.touchX = (int) event.getRawX();
                stickerView.touchY = (int) event.getRawY();
                stickerView.startWidth = stickerView.getWidth();
                stickerView.startHeight = stickerView.getHeight();
                stickerView.startLeftMargin = stickerView.layoutParams.leftMargin;
                stickerView.startTopMargin = stickerView.layoutParams.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getRawX() - stickerView.touchX;
                int y = (int) event.getRawY() - stickerView.touchY;
                // Example: start width 300 and left margin 50; dragging x by 20 gives width 340
                // and margin 30, so the centre stays at 200. A drag of -110 would give 80, so
                // width and margin keep their last values.
                if (stickerView.startWidth + x * 2 > 100) {
                    stickerView.layoutParams.width = stickerView.startWidth + x * 2;
                    stickerView.layoutParams.leftMargin = stickerView.startLeftMargin - x;
                }
                // Height is checked apart from width, so one side can stop at its limit while the
                // other still changes.
                if (stickerView.startHeight + y * 2 > 100) {
                    stickerView.layoutParams.height = stickerView.startHeight + y * 2;
                    stickerView.layoutParams.topMargin = stickerView.startTopMargin - y;
                }
                stickerView.setLayoutParams(stickerView.layoutParams);
                break;
            default:
                break;
        }
        return true;
    }
}
