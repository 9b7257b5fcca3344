/*
 * Dialog option handler that passes EditSession.sharedFile to the activity's shareHelper with
 * option "1" when the file is set. It dismisses the dialog in either case.
 */
package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

import crystal.photo.frame.redrose.utils.EditSession;

class FinalOptionOneListener implements DialogInterface.OnClickListener {
    final FinalActivity activity;

    FinalOptionOneListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (EditSession.sharedFile != null) {
            activity.shareHelper.shareFile(EditSession.sharedFile, "1");
        }
        dialog.dismiss();
    }
}
