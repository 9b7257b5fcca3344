/*
 * Item click handler for SettingsActivity's grid of AdsItem entries. The items list is indexed by
 * the tapped position, so it must hold the same entries, in the same order, that the grid
 * displays.
 */
package crystal.photo.frame.redrose.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils.AdsItem;
import crystal.photo.frame.redrose.MitUtils.AdsLauncher;

/**
 * A tap records the entry's package name with the tracker, then opens it through AdsLauncher.
 */
class SettingsGridItemClickListener implements AdapterView.OnItemClickListener {
    final SettingsActivity activity;
    final ArrayList<AdsItem> items;

    SettingsGridItemClickListener(SettingsActivity activity, ArrayList<AdsItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position must be a valid index into items, or get throws IndexOutOfBoundsException.
        String packageName = this.items.get(position).getPackageName();
        activity.recommendedAds.track(packageName);
        AdsLauncher.launch(activity.activity, packageName);
    }
}
