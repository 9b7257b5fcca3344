/*
 * Passes the Integer color stored in a clicked view's tag to AddtextActivity.setPreviewColor.
 */
package crystal.photo.frame.redrose.activity;

import android.view.View;

class AddtextTagClickListener implements View.OnClickListener {
    final AddtextActivity activity;

    AddtextTagClickListener(AddtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A missing or non-Integer tag makes this cast throw.
        int color = (Integer) v.getTag();
        activity.setPreviewColor(color);
    }
}
