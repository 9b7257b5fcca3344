/*
 * Click handler that opens the privacy_url string resource with an ACTION_VIEW intent, but only
 * when ConnectivityReceiver reports a connection. Offline, the tap does nothing and shows no
 * message.
 */
package crystal.photo.frame.redrose.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.utils.ConnectivityReceiver;

class SettingsPrivacyClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsPrivacyClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ConnectivityReceiver.isConnected()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_url)));
            activity.startActivity(intent);
        }
    }
}
