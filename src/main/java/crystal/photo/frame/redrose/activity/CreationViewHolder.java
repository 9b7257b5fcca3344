/*
 * Row holder for the creation grid that keeps its adapter and looks up the thumbnail image view
 * once, when the row view is created.
 */
package crystal.photo.frame.redrose.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import crystal.photo.frame.redrose.R;

public class CreationViewHolder extends RecyclerView.ViewHolder {

    final CreationAdapter adapter;

    public ImageView thumbnail;

    public CreationViewHolder(CreationAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        thumbnail = view.findViewById(R.id.img_rowgallery);
    }
}
