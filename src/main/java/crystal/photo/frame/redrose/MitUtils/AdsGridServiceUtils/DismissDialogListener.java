/*
 * No-button handler that only closes the dialog, so the user stays in the current activity.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final BackAdsDialog owner;
    final Dialog dialog;
    DismissDialogListener(BackAdsDialog adsDialog, Dialog dialog) {
        this.owner = adsDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
