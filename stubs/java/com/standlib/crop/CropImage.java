// Stand-in for the image cropper's entry point (com.standlib.crop.CropImage): a builder that starts
// CropImageActivity for a result (request code 203), and the reader of that result.
package com.standlib.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    static final int REQUEST_CODE = 203;
    static final int RESULT_ERROR_CODE = 204;
    static final String EXTRA_FIXED_ASPECT_RATIO = "com.standlib.crop.FIXED_ASPECT_RATIO";
    static final String EXTRA_ASPECT_X = "com.standlib.crop.ASPECT_X";
    static final String EXTRA_ASPECT_Y = "com.standlib.crop.ASPECT_Y";

    private CropImage() {
    }

    /** Starts a crop of the picture at source. */
    public static ActivityBuilder a(Uri source) {
        return new ActivityBuilder(source);
    }

    /** The result of the crop screen; a null intent gives a result with no Uri. */
    public static ActivityResult a(Intent data) {
        return new ActivityResult(data != null ? data.getData() : null);
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private boolean fixedAspectRatio;
        private int aspectX = 1;
        private int aspectY = 1;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** Guidelines: accepted, the stand-in draws none. */
        public ActivityBuilder a(u guidelines) {
            return this;
        }

        /** Accepted, the stand-in's crop screen has no such option. */
        public ActivityBuilder c(boolean enabled) {
            return this;
        }

        /** Fixed aspect ratio: true cuts the area given by a(int, int), false keeps the whole picture. */
        public ActivityBuilder d(boolean fixed) {
            fixedAspectRatio = fixed;
            return this;
        }

        /** The aspect ratio, width to height. */
        public ActivityBuilder a(int x, int y) {
            aspectX = x;
            aspectY = y;
            return this;
        }

        /** Starts CropImageActivity for a result with request code 203; the picture's Uri is the data. */
        public void a(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.setData(source);
            intent.putExtra(EXTRA_FIXED_ASPECT_RATIO, fixedAspectRatio);
            intent.putExtra(EXTRA_ASPECT_X, aspectX);
            intent.putExtra(EXTRA_ASPECT_Y, aspectY);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /** The cropped picture's file Uri, or null. */
        public Uri c() {
            return uri;
        }
    }
}
