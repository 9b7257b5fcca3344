/*
 * Long-pressing a grid row enters selection mode: it swaps the default toolbar for the selection
 * toolbar and reports the pressed row's position to the activity.
 */
package crystal.photo.frame.redrose.activity;

import android.view.View;

class CreationRowLongClickListener implements View.OnLongClickListener {

    final CreationAdapter adapter;

    CreationRowLongClickListener(CreationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.activity.selectionMode = true;
        adapter.activity.defaultToolbar.setVisibility(View.GONE);
        adapter.activity.selectionToolbar.setVisibility(View.VISIBLE);
        int index = adapter.activity.recyclerView.getChildAdapterPosition(view);
        adapter.activity.onItemSelectionChanged(index);
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
