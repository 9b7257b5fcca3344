/*
 * Click handler that calls dismiss on the Dialog given to its constructor, so it must be built
 * with the same dialog whose close image it is set on.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import android.app.Dialog;
import android.view.View;

/**
 * Handles the close image: closes the dialog and leaves the activity running.
 */
class DialogDismissListener implements View.OnClickListener {
    final TrendingAdsDialog owner;
    final Dialog dialog;
    DialogDismissListener(TrendingAdsDialog adsDialog, Dialog dialog) {
        this.owner = adsDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
