/*
 * Click handler that finishes SmileyActivity. It reads and changes no other state.
 */
package crystal.photo.frame.redrose.activity;

import android.view.View;

class SmileyCloseClickListener implements View.OnClickListener {
    final SmileyActivity activity;

    SmileyCloseClickListener(SmileyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
