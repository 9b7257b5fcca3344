/*
 * Static holders for one editing session, plus three bitmap helpers: tiling a pattern over a given
 * size, decoding a drawable with a sample size chosen from its bounds, and drawing two layouts
 * into one bitmap. The fields live as long as the process and nothing here resets them, so each
 * screen must set what it reads, as FinalActivity does with sharedFile.
 */
package crystal.photo.frame.redrose.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.RelativeLayout;

import crystal.photo.frame.redrose.ShapeUtils.ShapeIndex;
import crystal.photo.frame.redrose.ShapeUtils.ShapeItem;

import java.io.File;
import java.util.ArrayList;

/**
 * State of the current editing session, kept in static fields so the editor, the add-text screen
 * and the final screen share it, plus the bitmap helpers they use.
 */
public class EditSession {

    // One item per photo added to the editor.
    public static ArrayList<ShapeItem> shapeItems = new ArrayList<>();

    // Font files under assets/style/.
    public static String[] styleNames = {"style1.ttf", "style2.ttf", "style3.ttf", "style4.ttf"};

    // Pattern drawables offered for text, filled by AddtextActivity.
    public static ArrayList<ShapeIndex> patternList = new ArrayList<>();

    // The picture built from the editor, shown by FinalActivity.
    public static Bitmap finalImage;

    // The file the final picture was saved to.
    public static File sharedFile;

    /**
     * Returns a w x h bitmap filled with the pattern drawable, repeated in both directions.
     */
    public static Bitmap createPatternBitmap(Resources resources, int resId, int w, int h) {
        // The pattern keeps its own size and the shader repeats it from the canvas origin. A 50x50
        // tile over 120x80 gives 2.4 by 1.6 copies, cut at the right and bottom edges.
        Bitmap pattern = BitmapFactory.decodeResource(resources, resId);
        // ARGB_8888 uses four bytes per pixel, so a 1080x1080 result takes about 4.7 MB.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        canvas.drawRect(0, 0, w, h, paint);
        return result;
    }

    /**
     * Decodes a drawable with the largest power-of-two sample size that keeps both sides at least
     * reqW x reqH.
     */
    public static Bitmap decodeSampled(Resources resources, int resId, int reqW, int reqH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the bounds into outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);

        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        // Take a 2000x1500 image with a 500x500 request. The halves are 1000 and 750; at sample 1
        // both are at least 500, so it doubles to 2. At sample 2, 750/2 is 375, which is below 500
        // and stops the loop. The sample size is 2, which halves each side.
        if (height > reqH || width > reqW) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqH && (halfWidth / inSampleSize) >= reqW) {
                inSampleSize *= 2;
            }
        }

        // The second pass reuses the same options, now with the sample size and full decoding.
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    /**
     * Draws editLayout, then stickerLayout at its place over editLayout, into one bitmap of
     * editLayout's size.
     */
    public static Bitmap createFinalImage(RelativeLayout editLayout, RelativeLayout stickerLayout) {
        // The bitmap takes editLayout's current size, so this must run after layout. A zero width
        // or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(editLayout.getWidth(), editLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        editLayout.draw(canvas);

        // The offset between the two window positions places stickerLayout. With editLayout at (0,
        // 200) and stickerLayout at (40, 260), the stickers are drawn 40 right and 60 down.
        int[] editLocation = new int[2];
        int[] stickerLocation = new int[2];
        editLayout.getLocationInWindow(editLocation);
        stickerLayout.getLocationInWindow(stickerLocation);
        // save and restore bracket the translate so the canvas origin returns afterwards. Any part
        // of stickerLayout beyond editLayout's bounds is cut off at the bitmap edges.
        canvas.save();
        canvas.translate(stickerLocation[0] - editLocation[0], stickerLocation[1] - editLocation[1]);
        stickerLayout.draw(canvas);
        canvas.restore();
        return bitmap;
    }
}
