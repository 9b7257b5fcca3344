/*
 * Reports a tap on a promoted app: it looks up the tapped ad in the owning dialog, sends a click
 * report through that dialog, then hands the package to AdsLauncher.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import android.view.View;
import android.widget.AdapterView;

import crystal.photo.frame.redrose.MitUtils.AdsLauncher;

class AdItemClickListener implements AdapterView.OnItemClickListener {
    final BackAdsDialog owner;
    AdItemClickListener(BackAdsDialog adsDialog) {
        this.owner = adsDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // The position indexes owner.adsList, which is the same list given to the adapter, so row
        // 0 maps to the first parsed ad.
        String clickedPackage = owner.adsList.get(position).getPackageName();
        owner.updateClickCount(clickedPackage);
        AdsLauncher.launch(owner.activity, clickedPackage);
    }
}
