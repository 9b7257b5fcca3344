/*
 * RecyclerView adapter for EditActivity's frame strip. Each row shows a frame background from
 * frameResIds and gets a FrameItemClickListener for its position, which reads lockFlags at the
 * same index. The row count comes from AppConstants.frameImages, not from either array passed in.
 */
package crystal.photo.frame.redrose.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.utils.AppConstants;

public class FrameGalleryAdapter extends RecyclerView.Adapter {
    final EditActivity editActivity;
    Context context;
    /**
     * Per-position lock state read by FrameItemClickListener. A value of 1 lets the frame apply
     * directly.
     */
    Integer[] lockFlags;
    Integer[] frameResIds;

    /**
     * These overrides only delegate to the typed inflateRow and bindRow below.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateRow(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((FrameViewHolder) holder, position);
    }

    public FrameGalleryAdapter(EditActivity activity, Context context, Integer[] lockFlags, Integer[] frameResIds) {
        this.editActivity = activity;
        this.context = context;
        this.lockFlags = lockFlags;
        this.frameResIds = frameResIds;
    }

    public FrameViewHolder inflateRow(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_frame_row, parent, false);
        return new FrameViewHolder(this, itemView);
    }

    public void bindRow(FrameViewHolder holder, int position) {
        // frameResIds must have at least as many entries as the count returned by getItemCount(), or binding
        // throws ArrayIndexOutOfBoundsException.
        holder.frameImage.setBackgroundResource(this.frameResIds[position]);
        // A new listener is made on every bind so it carries the current position. A recycled row
        // gets its old listener replaced.
        holder.itemView.setOnClickListener(new FrameItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return AppConstants.frameImages.length;
    }
}
