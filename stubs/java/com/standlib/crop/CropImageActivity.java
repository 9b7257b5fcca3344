// Stand-in for the image cropper's crop screen (com.standlib.crop.CropImageActivity). It shows nothing:
// it cuts the largest centred area of the asked aspect ratio from the picture, writes it as a PNG file in
// the cache folder and returns RESULT_OK with that file's Uri, or result code 204 when the picture can't
// be read or written.
package com.standlib.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getData();
        try {
            Bitmap picture = readPicture(source);
            if (picture == null) {
                setResult(CropImage.RESULT_ERROR_CODE);
            } else {
                Bitmap cropped = cropCentre(picture,
                        intent.getBooleanExtra(CropImage.EXTRA_FIXED_ASPECT_RATIO, false),
                        intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 1),
                        intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 1));
                File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
                FileOutputStream out = new FileOutputStream(file);
                try {
                    cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
                } finally {
                    out.close();
                }
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            setResult(CropImage.RESULT_ERROR_CODE);
        }
        finish();
    }

    private Bitmap readPicture(Uri source) throws IOException {
        if (source == null) {
            return null;
        }
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /** The largest centred area of aspect x:y, or the whole picture when the ratio is not fixed. */
    private static Bitmap cropCentre(Bitmap picture, boolean fixed, int x, int y) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        if (!fixed) {
            return picture;
        }
        int cropWidth = width;
        int cropHeight = (int) ((long) width * y / x);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * x / y);
        }
        return Bitmap.createBitmap(picture, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
    }
}
