/*
 * Dialog button handler on the creation screen that does nothing but dismiss the dialog it was
 * clicked in.
 */
package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

class CreationCancelListener implements DialogInterface.OnClickListener {

    final CreationActivity activity;

    CreationCancelListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
