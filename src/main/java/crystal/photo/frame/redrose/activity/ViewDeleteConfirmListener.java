package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

/**
 * Confirm button handler: deletes the image currently shown, then closes the dialog.
 */
class ViewDeleteConfirmListener implements android.content.DialogInterface.OnClickListener {

    final CreationViewActivity activity;

    ViewDeleteConfirmListener(CreationViewActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteCurrentImage();
        dialog.dismiss();
    }
}
