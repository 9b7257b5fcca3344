/*
 * More Apps button handler that closes the dialog and then calls AdsLauncher.launchMoreApps with
 * the owning activity. Unlike the Yes handler, it leaves the activity open.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import android.app.Dialog;
import android.view.View;

import crystal.photo.frame.redrose.MitUtils.AdsLauncher;

class DismissAndOpenListener implements View.OnClickListener {
    final BackAdsDialog owner;
    final Dialog dialog;
    DismissAndOpenListener(BackAdsDialog adsDialog, Dialog dialog) {
        this.owner = adsDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AdsLauncher.launchMoreApps(owner.activity);
    }
}
