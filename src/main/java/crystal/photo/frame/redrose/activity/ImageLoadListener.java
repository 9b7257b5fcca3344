/*
 * Glide request listener for a viewer page that clears the fragment's preview image once the
 * requested drawable is ready.
 */
package crystal.photo.frame.redrose.activity;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<String, GlideDrawable> {

    final CreationViewActivity.Fragment_comman fragment;

    ImageLoadListener(CreationViewActivity.Fragment_comman fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onException(Exception e, String model,
                            Target<GlideDrawable> target,
                            boolean isFirstResource) {

        // Returning false lets Glide handle the failure itself, e.g. by showing any error
        // drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model,
                         Target<GlideDrawable> target, boolean isFromMemoryCache,
                         boolean isFirstResource) {
        fragment.previewImage.setImageBitmap(null);
        // Returning false lets Glide still set the drawable on its target.
        return false;
    }
}
