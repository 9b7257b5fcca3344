package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

/**
 * Confirm button handler: deletes the activity's selected images, then closes the dialog.
 */
class CreationConfirmListener implements android.content.DialogInterface.OnClickListener {

    final CreationActivity activity;

    CreationConfirmListener(CreationActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteSelectedImages();
        dialog.dismiss();
    }
}
