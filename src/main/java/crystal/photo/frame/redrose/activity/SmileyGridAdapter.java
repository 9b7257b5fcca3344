/*
 * Grid adapter for SmileyActivity. Each cell shows a sampled smiley bitmap and is highlighted only
 * when its position equals the activity's selectedPosition. getItem returns null and getItemId
 * returns 0, so callers must work from positions rather than items or ids.
 */
package crystal.photo.frame.redrose.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.utils.EditSession;

public class SmileyGridAdapter extends BaseAdapter {
    final SmileyActivity activity;
    ImageView smileyImage;
    private Context context;
    Integer[] smileyIds;
    private LayoutInflater inflater;

    SmileyGridAdapter(SmileyActivity activity, Context context, Integer[] smileyIds) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.smileyIds = smileyIds;
    }

    @Override
    public int getCount() {
        return this.smileyIds.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        // The constructor already sets the inflater. This rebuilds it from the system service only
        // if it is null.
        if (this.inflater == null) {
            this.inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        }
        if (convertView == null) {
            rowView = this.inflater.inflate(R.layout.grid_smiley_row, null);
        } else {
            rowView = convertView;
        }
        // Both branches set the background and selected state, so a recycled row never keeps
        // another position's highlight.
        if (activity.selectedPosition != position) {
            rowView.setBackgroundColor(Color.TRANSPARENT);
            rowView.setSelected(false);
        } else {
            rowView.setBackgroundResource(R.drawable.smiley_selector);
            rowView.setSelected(true);
        }
        smileyImage = rowView.findViewById(R.id.img_gridsmiley);
        // Each bind decodes the resource again at a requested 160 by 160 size. No bitmap is cached
        // between calls.
        smileyImage.setImageBitmap(EditSession.decodeSampled(activity.getResources(), this.smileyIds[position], 160, 160));
        return rowView;
    }
}
