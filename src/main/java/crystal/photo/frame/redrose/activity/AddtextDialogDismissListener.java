/*
 * Dialog button handler that only dismisses its own dialog. The stored activity is never read by
 * onClick.
 */
package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

class AddtextDialogDismissListener implements DialogInterface.OnClickListener {
    final AddtextActivity activity;

    AddtextDialogDismissListener(AddtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
