/*
 * Item-click handler for the trending ads grid: it looks up the tapped app, reports the click
 * through the owner, then opens that app's store page.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import android.view.View;
import android.widget.AdapterView;

import crystal.photo.frame.redrose.MitUtils.AdsLauncher;

/**
 * Positions index owner.adsList, the list the adapter was built from.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
    final TrendingAdsDialog owner;
    GridItemClickListener(TrendingAdsDialog adsDialog) {
        this.owner = adsDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // get throws IndexOutOfBoundsException for a position past the end of owner.adsList.
        String clickedPackage = owner.adsList.get(position).getPackageName();
        // The click is queued before the launch, so it is reported even if the launch leaves the
        // app.
        owner.updateClickCount(clickedPackage);
        AdsLauncher.launch(owner.activity, clickedPackage);
    }
}
