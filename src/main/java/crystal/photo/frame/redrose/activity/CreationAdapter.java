/*
 * Backs the creation grid with one row per file path string, filled by addPath and emptied by
 * clearPaths. A sparse map of row positions records which rows are selected. Each bound row loads
 * its thumbnail through Glide and gets new click and long-click listeners that route back into
 * this adapter and its activity.
 */
package crystal.photo.frame.redrose.activity;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import crystal.photo.frame.redrose.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreationAdapter extends RecyclerView.Adapter {

    final CreationActivity activity;
    List<String> paths = new ArrayList<String>();
    /**
     * Holds only selected positions as keys mapped to true; deselecting deletes the key, so size()
     * equals the selected count.
     */
    private SparseBooleanArray selected;

    public CreationAdapter(CreationActivity activity) {
        this.activity = activity;
        selected = new SparseBooleanArray();
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return inflateRow(parent, viewType);
    }

    public CreationViewHolder inflateRow(ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.creation_row, parent, false);
        return new CreationViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindRow((CreationViewHolder) holder, position);
    }

    public void bindRow(final CreationViewHolder holder, final int position) {
        // Activated state mirrors selection, so a recycled view never keeps another position's
        // highlight.
        holder.itemView.setActivated(selected.get(position, false));
        String file = new File(paths.get(position)).getAbsolutePath();
        // The absolute path is turned into a file URI string, and the placeholder drawable shows
        // until the image arrives.
        Glide.with(activity.getApplicationContext()).load("file://" + file).centerCrop().crossFade().placeholder(R.drawable.preview_creation).into(holder.thumbnail);
        holder.itemView.setOnClickListener(new CreationRowClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new CreationRowLongClickListener(this));
    }

    void addPath(final String filePath) {
        paths.add(filePath);
    }

    void clearPaths() {
        paths.clear();
    }

    /**
     * Removes the path and animates only that row out; rows after it shift down one position.
     */
    public void removeAt(int position) {
        paths.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Flips one position: a stored key is deleted, an absent one is put as true, and then only
     * that row is rebound.
     */
    public void toggleSelection(final int pos) {
        if (selected.get(pos, false))
            selected.delete(pos);
        else
            selected.put(pos, true);
        notifyItemChanged(pos);
    }

    public void clearSelection() {
        selected.clear();
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selected.size();
    }

    /**
     * Copies the keys out in the sparse array's ascending order, e.g. selecting 5 and then 2
     * returns [2, 5].
     */
    public List<Integer> getSelectedPositions() {
        List<Integer> items = new ArrayList<Integer>(selected.size());
        for (int i = 0; i < selected.size(); i++)
            items.add(selected.keyAt(i));
        return items;
    }
}
