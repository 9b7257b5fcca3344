/*
 * Dialog button handler on the image viewer that does nothing but dismiss the dialog it was
 * clicked in.
 */
package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

class ViewCancelListener implements DialogInterface.OnClickListener {

    final CreationViewActivity activity;

    ViewCancelListener(CreationViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
