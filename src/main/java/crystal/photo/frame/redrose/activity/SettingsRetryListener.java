/*
 * Builds an app-details settings intent from the owning activity's package name and starts it from
 * that activity.
 */
package crystal.photo.frame.redrose.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * The snackbar's SETTING action: opens this app's page in the system settings, where a denied
 * permission can be granted.
 */
class SettingsRetryListener implements View.OnClickListener {
    final RuntimePermissionsActivity activity;

    SettingsRetryListener(RuntimePermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data URI is "package:" followed by getPackageName(), which tells the settings screen
        // which app to show.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
