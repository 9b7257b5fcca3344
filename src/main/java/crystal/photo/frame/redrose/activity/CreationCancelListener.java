package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

/**
 * Cancel button handler: only closes the dialog; nothing is deleted or changed.
 */
class CreationCancelListener implements android.content.DialogInterface.OnClickListener {

    final CreationActivity activity;

    CreationCancelListener(CreationActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
