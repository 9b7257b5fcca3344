/*
 * Click handler that finishes SettingsActivity, returning to the screen below it in the back
 * stack.
 */
package crystal.photo.frame.redrose.activity;

import android.view.View;

class SettingsCloseClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsCloseClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
