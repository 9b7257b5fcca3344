// Stand-in for the effects library's list adapter com.lyrebirdstudio.lyrebirdlibrary.ab: one TextView
// row per effect name. Tapping row i calls ac.a(i), then ad.a(i).
package com.lyrebirdstudio.lyrebirdlibrary;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ab extends RecyclerView.Adapter<ab.EffectRow> {

    private static final int ROW_BACKGROUND = 0xFF333333;

    private final String[] names;
    private final ac effectListener;
    private final int textColorRes;
    private final int rowWidth;
    private ad resultListener;

    /**
     * Rows are rowWidth pixels wide, with the text in textColorRes on a dark grey background.
     * selectedColorRes and the flag are accepted; the stand-in does not use them.
     */
    public ab(String[] names, ac effectListener, int textColorRes, int selectedColorRes, int rowWidth,
              boolean flag) {
        this.names = names;
        this.effectListener = effectListener;
        this.textColorRes = textColorRes;
        this.rowWidth = rowWidth;
    }

    public void a(ad listener) {
        resultListener = listener;
    }

    @Override
    public EffectRow onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(rowWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        row.setGravity(Gravity.CENTER);
        row.setTextColor(ContextCompat.getColor(parent.getContext(), textColorRes));
        row.setBackgroundColor(ROW_BACKGROUND);
        return new EffectRow(row);
    }

    @Override
    public void onBindViewHolder(EffectRow holder, int position) {
        ((TextView) holder.itemView).setText(names[position]);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    public class EffectRow extends RecyclerView.ViewHolder implements View.OnClickListener {

        EffectRow(TextView row) {
            super(row);
            row.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            effectListener.a(position);
            if (resultListener != null) {
                resultListener.a(position);
            }
        }
    }
}
