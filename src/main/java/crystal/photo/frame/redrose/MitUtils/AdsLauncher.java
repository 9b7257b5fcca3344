/*
 * launch, rateApp and launchMoreApps only build a market: URI and its https twin; openStore tries
 * the first and falls back to the second, each started in a new task.
 */
package crystal.photo.frame.redrose.MitUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens store pages: the market app when it is there, otherwise the Play Store web page.
 */
public class AdsLauncher {

    private static final String PUBLISHER_NAME = "RedRose Studio";

    /**
     * Opens the store page of the given package.
     */
    public static void launch(Context context, String pkg) {
        openStore(context, "market://details?id=" + pkg,
                "https://play.google.com/store/apps/details?id=" + pkg);
    }

    /**
     * Opens this app's own store page.
     */
    public static void rateApp(Activity activity) {
        launch(activity, activity.getPackageName());
    }

    /**
     * Opens the publisher's page listing all its apps.
     */
    public static void launchMoreApps(Activity activity) {
        // Uri.encode turns the space in the publisher name into %20 so the query stays one
        // parameter.
        openStore(activity, "market://search?q=pub:" + Uri.encode(PUBLISHER_NAME),
                "https://play.google.com/store/search?q=pub:" + Uri.encode(PUBLISHER_NAME));
    }

    private static void openStore(Context context, String marketUrl, String webUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
            // Needed because launch accepts any Context, and starting an activity from a
            // non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
