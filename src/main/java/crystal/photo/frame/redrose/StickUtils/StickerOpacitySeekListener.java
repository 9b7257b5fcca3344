/*
 * Seek bar listener that sets the sticker's contentFrame alpha on every change, whether from the
 * user or from code; touch start and stop need no work.
 */
package crystal.photo.frame.redrose.StickUtils;

import android.widget.SeekBar;

/**
 * The seek bar's position, from 0 to its maximum, is the sticker content's alpha.
 */
class StickerOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    final StickerView stickerView;

    StickerOpacitySeekListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: with a maximum of 255, progress 51 gives alpha 0.2.
        stickerView.contentFrame.setAlpha(progress / (float) seekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
