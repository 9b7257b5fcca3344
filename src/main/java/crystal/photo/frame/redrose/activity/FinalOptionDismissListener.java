/*
 * Option handler for FinalActivity's dialog that only dismisses it. The activity reference is kept
 * but never read.
 */
package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

class FinalOptionDismissListener implements DialogInterface.OnClickListener {
    final FinalActivity activity;

    FinalOptionDismissListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
