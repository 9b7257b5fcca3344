/*
 * Click listener that closes the AddtextActivity passed to its constructor by calling finish on
 * every click.
 */
package crystal.photo.frame.redrose.activity;

import android.view.View;

class AddtextCloseListener implements View.OnClickListener {
    final AddtextActivity activity;

    AddtextCloseListener(AddtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
