package crystal.photo.frame.redrose.activity;

/**
 * One callback does nothing, and the other clears previewImage's bitmap. Both return false.
 */
class ImageLoadListener implements com.bumptech.glide.f.h<String, com.bumptech.glide.load.resource.b.b> {

    final CreationViewActivity.Fragment_comman fragment;

    ImageLoadListener(CreationViewActivity.Fragment_comman f) {
        this.fragment = f;
    }

    @Override
    public boolean a(Exception e, String model,
                            com.bumptech.glide.f.b.n<com.bumptech.glide.load.resource.b.b> target,
                            boolean isFirstResource) {

        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.resource.b.b resource, String model,
                         com.bumptech.glide.f.b.n<com.bumptech.glide.load.resource.b.b> target, boolean isFromMemoryCache,
                         boolean isFirstResource) {
        fragment.previewImage.setImageBitmap(null);
        return false;
    }
}
