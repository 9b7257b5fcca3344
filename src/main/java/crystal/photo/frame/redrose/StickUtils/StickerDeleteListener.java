/*
 * Click handler that takes the sticker out of the ViewGroup holding it; the cast requires the
 * parent to be a ViewGroup.
 */
package crystal.photo.frame.redrose.StickUtils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Removes the sticker from its parent layout.
 */
class StickerDeleteListener implements View.OnClickListener {
    final StickerView stickerView;

    StickerDeleteListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onClick(View view) {
        ((ViewGroup) stickerView.getParent()).removeView(stickerView);
    }
}
