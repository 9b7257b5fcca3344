/*
 * Click handler that clears EditActivity's image selection. If the opacity panel is visible, it
 * swaps it back to the navigation menu, and then it always refreshes the sticker views.
 */
package crystal.photo.frame.redrose.activity;

import android.view.View;

class EditPanelToggleListener implements View.OnClickListener {
    final EditActivity activity;

    EditPanelToggleListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imageSelected = false;
        if (activity.opacityShapeLayout.getVisibility() == View.VISIBLE) {
            activity.opacityShapeLayout.setVisibility(View.GONE);
            activity.navigationMenu.setVisibility(View.VISIBLE);
        }
        activity.refreshStickerViews();
    }
}
