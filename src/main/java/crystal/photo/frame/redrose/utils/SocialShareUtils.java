/*
 * Every public method funnels into shareToPackage with a fixed package and display name. The
 * intent carries plain text from AppConstants.shareText and is limited to that one package, so no
 * chooser appears.
 */
package crystal.photo.frame.redrose.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

/**
 * Sends the app's share text straight to one social app, chosen by its package. When that app is
 * not installed, a toast says so.
 */
public class SocialShareUtils {

    public static void shareOnFacebook(Activity activity) {
        shareToPackage(activity, "com.facebook.katana", "Facebook");
    }

    public static void shareOnTwitter(Activity activity) {
        shareToPackage(activity, "com.twitter.android", "Twitter");
    }

    public static void shareOnInstagram(Activity activity) {
        shareToPackage(activity, "com.instagram.android", "Instagram");
    }

    public static void shareOnWhatsapp(Activity activity) {
        shareToPackage(activity, "com.whatsapp", "WhatsApp");
    }

    private static void shareToPackage(Activity activity, String packageName, String appName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText);
        intent.setPackage(packageName);
        try {
            // resolveActivity returns null when no activity in that package accepts the intent,
            // which counts as not installed; the catch gives the same toast if startActivity still
            // finds no target.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                showNotInstalled(activity, appName);
            }
        } catch (ActivityNotFoundException e) {
            showNotInstalled(activity, appName);
        }
    }

    private static void showNotInstalled(Activity activity, String appName) {
        // The name is joined into an English sentence, not into a string resource.
        Toast.makeText(activity, appName + " is not installed", Toast.LENGTH_SHORT).show();
    }
}
