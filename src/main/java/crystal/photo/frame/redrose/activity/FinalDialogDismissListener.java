/*
 * Dialog button handler for FinalActivity that only dismisses its dialog. The activity reference
 * is kept but never read.
 */
package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

class FinalDialogDismissListener implements DialogInterface.OnClickListener {
    final FinalActivity activity;

    FinalDialogDismissListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
