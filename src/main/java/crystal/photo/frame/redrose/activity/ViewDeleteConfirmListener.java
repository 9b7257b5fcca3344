/*
 * Confirming the viewer's delete dialog has the activity delete the image on the current page and
 * then dismisses the dialog.
 */
package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

class ViewDeleteConfirmListener implements DialogInterface.OnClickListener {

    final CreationViewActivity activity;

    ViewDeleteConfirmListener(CreationViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteCurrentImage();
        dialog.dismiss();
    }
}
