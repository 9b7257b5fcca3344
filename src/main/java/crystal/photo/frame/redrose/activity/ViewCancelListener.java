package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

/**
 * Cancel button handler: closes the dialog and leaves the image in place.
 */
class ViewCancelListener implements android.content.DialogInterface.OnClickListener {

    final CreationViewActivity activity;

    ViewCancelListener(CreationViewActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
