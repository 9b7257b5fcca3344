/*
 * Row holder for ShapeGalleryAdapter that finds gallery_shape_imageview once, so Glide can load
 * into it on every bind.
 */
package crystal.photo.frame.redrose.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import crystal.photo.frame.redrose.R;

class ShapeViewHolder extends RecyclerView.ViewHolder {
    final ShapeGalleryAdapter adapter;
    ImageView shapeImage;

    ShapeViewHolder(ShapeGalleryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.shapeImage = view.findViewById(R.id.gallery_shape_imageview);
    }
}
