/*
 * Holds the activity that launches intents and shows toasts, and routes each request through
 * shareFile to one of two private actions. Both actions catch every exception, so a failure never
 * reaches the caller and shows up only as a toast and a stack trace.
 */
package crystal.photo.frame.redrose.utils;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import crystal.photo.frame.redrose.R;

import java.io.File;

/**
 * Acts on a saved picture: option "1" shares it through the system's share sheet, option "3" sets
 * it as the wallpaper. Each reports a failure (and a wallpaper change) with a Toast.
 */
public class ShareHelper {

    final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void shareFile(File file, String option) {
        // The literal is on the left, so a null option falls through and nothing happens; the same
        // is true of any string other than "1" or "3".
        if ("1".equals(option)) {
            shareImage(file);
        } else if ("3".equals(option)) {
            setWallpaper(file);
        }
    }

    private void shareImage(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            // A file:// Uri is allowed because the app targets SDK 23.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            // A chooser is used so the user always picks the receiving app, and it is titled with
            // the app name.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.msg_not_shared, Toast.LENGTH_SHORT).show();
        }
    }

    private void setWallpaper(File file) {
        try {
            // The whole file is decoded at full size before it is handed to the wallpaper manager.
            WallpaperManager.getInstance(activity).setBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            Toast.makeText(activity, R.string.msg_set_wallpaper, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.msg_not_setwallpaper, Toast.LENGTH_SHORT).show();
        }
    }
}
