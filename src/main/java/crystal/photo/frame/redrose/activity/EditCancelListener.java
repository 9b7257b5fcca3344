/*
 * Dialog button handler on the edit screen that only dismisses the dialog it belongs to and leaves
 * the edit untouched.
 */
package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

class EditCancelListener implements DialogInterface.OnClickListener {

    final EditActivity activity;

    EditCancelListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
