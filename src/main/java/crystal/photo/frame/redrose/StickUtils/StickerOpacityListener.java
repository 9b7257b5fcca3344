/*
 * Each click installs a new StickerOpacitySeekListener on the one shared seek bar, replacing the
 * previous one, so the bar drives the sticker whose opacity handle was tapped last.
 */
package crystal.photo.frame.redrose.StickUtils;

import android.view.View;

/**
 * Hides the editor's menus, shows the opacity panel and binds its seek bar to this sticker, as
 * ShapeView's opacity handle does.
 */
class StickerOpacityListener implements View.OnClickListener {
    final StickerView stickerView;

    StickerOpacityListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onClick(View view) {
        stickerView.navigationMenu.setVisibility(View.GONE);
        stickerView.shapeMenu.setVisibility(View.GONE);
        stickerView.frameMenu.setVisibility(View.GONE);
        stickerView.effectMenu.setVisibility(View.GONE);
        stickerView.opacityLayout.setVisibility(View.VISIBLE);
        // A seek bar holds one change listener, so this replaces rather than adds.
        stickerView.opacitySeekBar.setOnSeekBarChangeListener(new StickerOpacitySeekListener(stickerView));
    }
}
