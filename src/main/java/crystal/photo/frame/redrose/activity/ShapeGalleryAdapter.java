package crystal.photo.frame.redrose.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.utils.AppConstants;

/**
 * Shape gallery. The row count comes from shapeImages, but images are read from
 * AppConstants.shapeImageIds, so that array must be at least as long.
 */
public class ShapeGalleryAdapter extends RecyclerView.Adapter {
    final EditActivity editActivity;
    private Context context;
    private Integer[] shapeImages;

    /**
     * These overrides only delegate to the typed overloads below.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int p2) {
        return ShapeGalleryAdapter.this.a(p, p2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p1, int p2) {
        ShapeGalleryAdapter.this.a((ShapeViewHolder) p1, p2);
    }

    public ShapeGalleryAdapter(EditActivity activity, Context context, Integer[] shapeImages) {
        editActivity = activity;
        this.context = context;
        this.shapeImages = shapeImages;
    }

    public ShapeViewHolder a(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_shape_row, parent, false);
        return new ShapeViewHolder(this, itemView);
    }

    public void a(ShapeViewHolder holder, int position) {
        Glide.with(ShapeGalleryAdapter.this.context).load(AppConstants.shapeImageIds[position]).crossFade().into(holder.shapeImage);
        // The holder is passed instead of the position, so the listener reads its value from the
        // holder at click time.
        holder.itemView.setOnClickListener(new ShapeItemClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return this.shapeImages.length;
    }
}
