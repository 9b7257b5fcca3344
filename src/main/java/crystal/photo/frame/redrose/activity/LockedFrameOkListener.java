/*
 * OK handler for the locked-frame dialog. It reaches EditActivity through the parent listener's
 * adapter, asks it to show the rewarded ad, then dismisses the dialog.
 */
package crystal.photo.frame.redrose.activity;

import android.content.DialogInterface;

class LockedFrameOkListener implements DialogInterface.OnClickListener {
    final FrameItemClickListener parent;

    LockedFrameOkListener(FrameItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.adapter.editActivity.showRewardedAd();
        dialog.dismiss();
    }
}
