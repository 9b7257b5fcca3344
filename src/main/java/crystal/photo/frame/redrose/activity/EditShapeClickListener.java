/*
 * Selects a shape when its view is tapped. It flags an image as selected, refreshes the sticker
 * views, closes the opacity panel if it is open, and loads the matching shape's original bitmap
 * and count into the activity.
 */
package crystal.photo.frame.redrose.activity;

import android.view.View;

import crystal.photo.frame.redrose.ShapeUtils.ShapeItem;
import crystal.photo.frame.redrose.utils.EditSession;

class EditShapeClickListener implements View.OnClickListener {

    final EditActivity activity;

    EditShapeClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imageSelected = true;
        activity.refreshStickerViews();
        // Closing the opacity panel brings the navigation menu back in its place.
        if (activity.opacityShapeLayout.getVisibility() == View.VISIBLE) {
            activity.opacityShapeLayout.setVisibility(View.GONE);
            activity.navigationMenu.setVisibility(View.VISIBLE);
        }
        // Find the shape whose index matches the clicked view's id
        for (int i = 0; i < EditSession.shapeItems.size(); i++) {
            // The loop does not stop at a match, so if several shapes share an index the last one
            // wins.
            if (EditSession.shapeItems.get(i).getIndex() == v.getId()) {
                activity.setSelectedId(v.getId());
                final ShapeItem shape = EditSession.shapeItems.get(i);
                activity.currentBitmap = shape.getOriginal();
                activity.selectedIndex = shape.getCount();
            }
        }
    }
}
