/*
 * Handles a tap on a creation grid row, branching on the activity's selectionMode flag, which the
 * long-click handler turns on.
 */
package crystal.photo.frame.redrose.activity;

import android.content.Intent;
import android.view.View;

class CreationRowClickListener implements View.OnClickListener {

    final CreationAdapter adapter;
    final CreationViewHolder holder;

    CreationRowClickListener(CreationAdapter adapter,
                             CreationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    // Opens the image viewer, or toggles the row's selection while in selection mode
    @Override
    public void onClick(View view) {
        try {
            if (!adapter.activity.selectionMode) {
                Intent intent = new Intent(
                        adapter.activity.getApplicationContext(),
                        CreationViewActivity.class);
                // Passes the activity's whole path array, the list size and the tapped row's
                // adapter position, so the viewer can page through every creation starting at this
                // one.
                intent.putExtra("filepath", adapter.activity.filePaths);
                intent.putExtra("size", adapter.paths.size());
                intent.putExtra("position", holder.getAdapterPosition());
                adapter.activity.startActivity(intent);
            } else {
                // The position comes from the clicked view through the RecyclerView, not from the
                // holder.
                int index = adapter.activity.recyclerView.getChildAdapterPosition(view);
                adapter.activity.onItemSelectionChanged(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
