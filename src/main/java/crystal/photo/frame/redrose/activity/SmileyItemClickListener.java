/*
 * Item click handler that sets SmileyActivity's selected flag and stores the tapped position. It
 * then highlights the tapped cell and marks it checked in smileyGrid.
 */
package crystal.photo.frame.redrose.activity;

import android.view.View;
import android.widget.AdapterView;

import crystal.photo.frame.redrose.R;

class SmileyItemClickListener implements AdapterView.OnItemClickListener {
    final SmileyActivity activity;

    SmileyItemClickListener(SmileyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selected = true;
        activity.selectedPosition = position;
        view.setBackgroundResource(R.drawable.smiley_selector);
        activity.smileyGrid.setItemChecked(position, true);
    }
}
