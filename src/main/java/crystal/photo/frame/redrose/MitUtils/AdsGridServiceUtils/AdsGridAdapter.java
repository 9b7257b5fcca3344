/*
 * Binds AdsItem objects to rows: each row shows the item's app name and fetches its icon by URL
 * through the shared Volley ImageLoader, which puts the bitmap into the row's ImageView when it
 * arrives.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import crystal.photo.frame.redrose.R;

import java.util.ArrayList;

/**
 * Shows each promoted app's name and icon in rowLayout, which must hold txt_adsname and
 * img_adsicon. Icons are fetched through AppController's ImageLoader.
 */
public class AdsGridAdapter extends ArrayAdapter<AdsItem> {
    private Activity activity;
    private int rowLayout;
    private ArrayList<AdsItem> adsItems;

    public AdsGridAdapter(Activity activity, int rowLayout, ArrayList<AdsItem> adsItems) {
        super(activity, rowLayout, adsItems);
        this.activity = activity;
        this.rowLayout = rowLayout;
        this.adsItems = adsItems;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // A recycled row is reused as it is; a new one is inflated with the parent only for
            // its layout params, since the AdapterView attaches the row itself.
            row = LayoutInflater.from(activity).inflate(rowLayout, parent, false);
        }
        TextView nameText = row.findViewById(R.id.txt_adsname);
        ImageView iconImage = row.findViewById(R.id.img_adsicon);

        AdsItem adsItem = adsItems.get(position);
        nameText.setText(adsItem.getAppName());
        // With 0 for both resource ids no placeholder or error image is set, so a recycled row
        // keeps its earlier icon until this one loads.
        AppController.getInstance().getImageLoader().get(adsItem.getIconUrl(),
                ImageLoader.getImageListener(iconImage, 0, 0));
        return row;
    }
}
