/*
 * RecyclerView adapter for EditActivity's shape strip. Each row loads a shape image through Glide
 * with a cross-fade and gets a ShapeItemClickListener bound to its holder. The row count comes
 * from the shapeImages array passed in, while bindRow reads images from
 * AppConstants.shapeImageIds, so the two must line up. ImageLoadTask passes that same array.
 */
package crystal.photo.frame.redrose.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.utils.AppConstants;

public class ShapeGalleryAdapter extends RecyclerView.Adapter {
    final EditActivity editActivity;
    private Context context;
    private Integer[] shapeImages;

    /**
     * These overrides only delegate to the typed inflateRow and bindRow below.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateRow(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((ShapeViewHolder) holder, position);
    }

    public ShapeGalleryAdapter(EditActivity activity, Context context, Integer[] shapeImages) {
        editActivity = activity;
        this.context = context;
        this.shapeImages = shapeImages;
    }

    public ShapeViewHolder inflateRow(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_shape_row, parent, false);
        return new ShapeViewHolder(this, itemView);
    }

    public void bindRow(ShapeViewHolder holder, int position) {
        Glide.with(context).load(AppConstants.shapeImageIds[position]).crossFade().into(holder.shapeImage);
        // The listener keeps the holder, not a fixed position, and reads getAdapterPosition when
        // tapped.
        holder.itemView.setOnClickListener(new ShapeItemClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return this.shapeImages.length;
    }
}
