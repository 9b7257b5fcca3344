/*
 * Touch handler for a sticker's rotate handle: touch-down records the sticker's centre on screen,
 * its rotation and the finger's angle, and each move sets the rotation to the start value plus the
 * change in angle.
 */
package crystal.photo.frame.redrose.StickUtils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Rotates the sticker by the angle the finger sweeps around the sticker's centre since touch-down.
 */
class StickerRotateListener implements View.OnTouchListener {
    final StickerView stickerView;

    StickerRotateListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The centre on screen: the parent's position plus the sticker's unrotated box.
                int[] location = new int[2];
                ((View) stickerView.getParent()).getLocationOnScreen(location);
                stickerView.centerX = location[0] + stickerView.getLeft() + stickerView.getWidth() / 2f;
                stickerView.centerY = location[1] + stickerView.getTop() + stickerView.getHeight() / 2f;
                stickerView.startRotation = stickerView.getRotation();
                stickerView.startAngle = angleOf(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: centre (500, 500) and touch-down at (600, 500) give angle 0; moving to
                // (500, 600) gives 90, so a start rotation of 300 becomes 390 % 360 = 30. Java's %
                // keeps the sign, so a negative sum stays negative.
                stickerView.setRotation((stickerView.startRotation + angleOf(event) - stickerView.startAngle) % 360);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Screen y grows downwards, so this angle grows clockwise, as View rotation does.
     */
    private float angleOf(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getRawY() - stickerView.centerY, event.getRawX() - stickerView.centerX));
    }
}
