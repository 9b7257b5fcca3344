/*
 * Confirming the save dialog renders the edit into the shared final image in EditSession and then
 * opens the final screen.
 */
package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;
import android.content.Intent;

import crystal.photo.frame.redrose.utils.EditSession;

class EditSaveConfirmListener implements DialogInterface.OnClickListener {

    final EditActivity activity;

    EditSaveConfirmListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The shape, sticker and clip-art controls are hidden before the edit and sticker layouts
        // are passed to createFinalImage.
        activity.hideShapeControls();
        activity.hideStickerControls();
        activity.hideClipArtControls();
        EditSession.finalImage = EditSession.createFinalImage(activity.editLayout, activity.stickerLayout);
        Intent intent = new Intent(activity, FinalActivity.class);
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
