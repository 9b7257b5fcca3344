/*
 * On click, clears the editor's image selection and swaps the opacity panel back to the navigation
 * menu if the panel was showing. It then calls refreshStickerViews.
 */
package crystal.photo.frame.redrose.activity;

import android.view.View;

class TextClickListener implements View.OnClickListener {
    final EditActivity activity;

    TextClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.imageSelected = false;
        if (this.activity.opacityShapeLayout.getVisibility() == View.VISIBLE) {
            this.activity.opacityShapeLayout.setVisibility(View.GONE);
            this.activity.navigationMenu.setVisibility(View.VISIBLE);
        }
        this.activity.refreshStickerViews();
    }
}
