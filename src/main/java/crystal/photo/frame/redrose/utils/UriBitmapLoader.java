/*
 * Reads only the path part of the URI, so it works for file URIs, and it decodes at full size with
 * no scaling or sampling.
 */
package crystal.photo.frame.redrose.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * Decodes the picture at a file URI. Returns null when the file cannot be decoded.
 */
public class UriBitmapLoader {

    public static Bitmap loadBitmap(Uri uri) {
        return BitmapFactory.decodeFile(uri.getPath());
    }
}
