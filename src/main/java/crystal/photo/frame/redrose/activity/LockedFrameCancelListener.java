/*
 * CANCEL handler for the locked-frame dialog that only dismisses it, so the frame stays locked.
 * The parent is never read.
 */
package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

class LockedFrameCancelListener implements DialogInterface.OnClickListener {
    final FrameItemClickListener parent;

    LockedFrameCancelListener(FrameItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
