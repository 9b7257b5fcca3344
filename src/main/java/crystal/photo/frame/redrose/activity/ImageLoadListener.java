package crystal.photo.frame.redrose.activity;

/**
 * One callback does nothing, and the other clears previewImage's bitmap. Both return false.
 */
class ImageLoadListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {

    final CreationViewActivity.Fragment_comman fragment;

    ImageLoadListener(CreationViewActivity.Fragment_comman f) {
        this.fragment = f;
    }

    @Override
    public boolean onException(Exception e, String model,
                            com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
                            boolean isFirstResource) {

        return false;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model,
                         com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache,
                         boolean isFirstResource) {
        fragment.previewImage.setImageBitmap(null);
        return false;
    }
}
