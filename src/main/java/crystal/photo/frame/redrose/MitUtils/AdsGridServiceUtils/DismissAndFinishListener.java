/*
 * Yes-button handler that closes the dialog and then finishes the owning activity; dismissing
 * first removes the dialog's window before its activity goes away.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import android.app.Dialog;
import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {
    final BackAdsDialog owner;
    final Dialog dialog;
    DismissAndFinishListener(BackAdsDialog adsDialog, Dialog dialog) {
        this.owner = adsDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        owner.activity.finish();
    }
}
