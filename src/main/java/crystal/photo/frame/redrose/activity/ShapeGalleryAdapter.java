package crystal.photo.frame.redrose.activity;

import android.content.Context;
import android.support.v7.widget.ed;
import android.support.v7.widget.fk;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.n;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.utils.AppConstants;

/**
 * Shape gallery. The row count comes from shapeImages, but images are read from
 * AppConstants.shapeImageIds, so that array must be at least as long.
 */
public class ShapeGalleryAdapter extends ed {
    final EditActivity editActivity;
    private Context context;
    private Integer[] shapeImages;

    /**
     * These overrides only delegate to the typed overloads below.
     */
    @Override
    public fk b(ViewGroup p, int p2) {
        return ShapeGalleryAdapter.this.a(p, p2);
    }

    @Override
    public void a(fk p1, int p2) {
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
        n.c(ShapeGalleryAdapter.this.context).a(AppConstants.shapeImageIds[position]).f().a(holder.shapeImage);
        // The holder is passed instead of the position, so the listener reads its value from the
        // holder at click time.
        holder.a.setOnClickListener(new ShapeItemClickListener(this, holder));
    }

    @Override
    public int a() {
        return this.shapeImages.length;
    }
}
