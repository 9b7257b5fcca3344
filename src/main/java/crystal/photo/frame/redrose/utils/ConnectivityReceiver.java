/*
 * Asks the ConnectivityManager for the active network and returns true only when one exists and is
 * connected. With no network, getActiveNetworkInfo returns null, which gives false.
 */
package crystal.photo.frame.redrose.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils.AppController;

/**
 * Network check through the application context, so AppController must be the application.
 */
public class ConnectivityReceiver {

    public static boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppController.getInstance()
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
