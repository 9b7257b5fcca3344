/*
 * Confirm handler for the creation screen's dialog that has the activity delete its selected
 * images first and then dismisses the dialog.
 */
package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

class CreationConfirmListener implements DialogInterface.OnClickListener {

    final CreationActivity activity;

    CreationConfirmListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteSelectedImages();
        dialog.dismiss();
    }
}
