/*
 * OK handler for the no-video dialog that only dismisses it. The frame stays locked and the parent
 * is never read.
 */
package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

class NoVideoDialogListener implements DialogInterface.OnClickListener {
    final FrameItemClickListener parent;

    NoVideoDialogListener(FrameItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
