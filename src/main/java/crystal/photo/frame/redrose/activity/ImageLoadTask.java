/*
 * Loads the picture chosen for EditActivity. onPreExecute shows a blocking progress dialog, and
 * doInBackground resolves the Uri's path and decodes a bitmap off the UI thread. onPostExecute
 * builds the editor around the bitmap: it applies the current frame, adds the bitmap as a shape
 * view, and fills the frame, shape and effect lists. On failure it shows an error message instead.
 * The progress dialog is closed at the end in both cases.
 */
package crystal.photo.frame.redrose.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.standlib.imagetasklib.bitmaputils.MessageUtils;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.utils.AppConstants;
import crystal.photo.frame.redrose.utils.PathResolver;
import crystal.photo.frame.redrose.utils.PrefsUtils;
import crystal.photo.frame.redrose.utils.UriBitmapLoader;

class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {
    final EditActivity activity;
    ProgressDialog progressDialog;
    private Uri imageUri;

    public ImageLoadTask(EditActivity activity, Uri imageUri) {
        this.activity = activity;
        this.imageUri = imageUri;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(this.activity);
        progressDialog.setMessage("Please wait while loading image...");
        progressDialog.show();
        // Canceling is turned off so the dialog cannot be dismissed while the bitmap is still
        // decoding.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showBitmap(result);
    }

    protected Bitmap loadBitmap(Object... params) {
        Bitmap bitmap = null;
        // An exception from path resolution or decoding is printed and leaves bitmap null, which
        // showBitmap treats as failure.
        try {
            bitmap = UriBitmapLoader.loadBitmap(Uri.parse(PathResolver.toUriString(activity.getApplicationContext(), imageUri.getPath())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    protected void showBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.activity.applyFrameResource(this.activity.frameCounter);
            this.activity.addShapeView(bitmap);
            // The saved ISUNLOCK flag decides whether the frame flags and thumbnails are first
            // reloaded through loadIntArray under the FLAG and THUMB keys. Either way, both
            // branches then build the same adapter from AppConstants.
            this.activity.stateSaved = PrefsUtils.getBoolean(this.activity.getApplicationContext(), "ISUNLOCK", false);
            if (this.activity.stateSaved) {
                AppConstants.frameUnlockFlags = activity.loadIntArray("FLAG");
                AppConstants.frameThumbs = activity.loadIntArray("THUMB");

                this.activity.frameAdapter = new FrameGalleryAdapter(activity, this.activity, AppConstants.frameUnlockFlags, AppConstants.frameThumbs);
                this.activity.frameList.setAdapter(activity.frameAdapter);
            } else {
                this.activity.frameAdapter = new FrameGalleryAdapter(activity, this.activity, AppConstants.frameUnlockFlags, AppConstants.frameThumbs);
                this.activity.frameList.setAdapter(this.activity.frameAdapter);
            }
            // The shape adapter is set only when there is at least one shape image.
            if (AppConstants.shapeImageIds.length > 0) {
                this.activity.shapeAdapter = new ShapeGalleryAdapter(this.activity, this.activity.getApplicationContext(), AppConstants.shapeImageIds);
                this.activity.shapeList.setAdapter(this.activity.shapeAdapter);
            }

            this.activity.openEffectDialog();
            this.activity.effectList.setAdapter(this.activity.effectDialog);
        } else {
            MessageUtils.showMessage(this.activity.getApplicationContext(), R.string.error_went_wrong);
        }
        // The null and isShowing checks keep dismiss from running on a dialog that was never shown
        // or is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
