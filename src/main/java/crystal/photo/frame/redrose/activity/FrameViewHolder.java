/*
 * Row holder for FrameGalleryAdapter that looks up gallery_frame_imageview once, so bindRow can
 * set the frame background without searching the view again.
 */
package crystal.photo.frame.redrose.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import crystal.photo.frame.redrose.R;

public class FrameViewHolder extends RecyclerView.ViewHolder {
    final FrameGalleryAdapter adapter;
    ImageView frameImage;

    public FrameViewHolder(FrameGalleryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.frameImage = view.findViewById(R.id.gallery_frame_imageview);
    }
}
