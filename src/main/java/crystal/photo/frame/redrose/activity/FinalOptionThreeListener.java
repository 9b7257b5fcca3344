/*
 * Dialog option handler that passes EditSession.sharedFile to the activity's shareHelper with
 * option "3" when the file is set. It dismisses the dialog whether or not sharing ran.
 */
package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

import crystal.photo.frame.redrose.utils.EditSession;

class FinalOptionThreeListener implements DialogInterface.OnClickListener {
    final FinalActivity activity;

    FinalOptionThreeListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (EditSession.sharedFile != null) {
            activity.shareHelper.shareFile(EditSession.sharedFile, "3");
        }
        dialog.dismiss();
    }
}
