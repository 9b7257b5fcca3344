/*
 * Click handler for a frame row. It records the position as EditActivity.frameSlot, then either
 * applies the frame at once or shows a non-cancelable dialog. A lockFlags value of 1 counts as
 * unlocked. Any other value opens a dialog whose text and buttons depend on whether EditActivity
 * reports an ad loaded: with one, OK starts the rewarded ad and CANCEL closes; without one, only
 * OK is offered and it just closes.
 */
package crystal.photo.frame.redrose.activity;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import crystal.photo.frame.redrose.R;

class FrameItemClickListener implements View.OnClickListener {
    final FrameGalleryAdapter adapter;
    final int position;

    FrameItemClickListener(FrameGalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // frameSlot is set before the lock check, so it holds this position even when the frame
        // stays locked and a dialog is shown.
        adapter.editActivity.frameSlot = this.position;
        if (this.adapter.lockFlags[this.position] == 1) {
            adapter.editActivity.applyFrameResource(this.position);
        } else {
            // isAdLoaded chooses between the two dialog variants. Both reuse rewarded_dialoglayout
            // and differ only in message and buttons.
            if (adapter.editActivity.isAdLoaded) {
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.editActivity, R.style.AlertNativeStyle);
                View view2 = LayoutInflater.from(adapter.editActivity.getApplicationContext()).inflate(R.layout.rewarded_dialoglayout, null);
                TextView title = view2.findViewById(R.id.txt_titleAlert);
                TextView body = view2.findViewById(R.id.txt_titleMessage);
                title.setText("Locked Frame");
                body.setText("Watch Video to unlock this frame.");
                // One params object is given to both text views, so each gets a 35-pixel left
                // margin and 2-pixel top and bottom margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 35;
                params.topMargin = 2;
                params.bottomMargin = 2;
                title.setLayoutParams(params);
                body.setLayoutParams(params);
                builder.setView(view2);
                // Not cancelable, so the dialog closes only through its buttons.
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new LockedFrameOkListener(this));
                builder.setNegativeButton("CANCEL", new LockedFrameCancelListener(this));
                builder.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.editActivity, R.style.AlertNativeStyle);
                View view2 = LayoutInflater.from(adapter.editActivity.getApplicationContext()).inflate(R.layout.rewarded_dialoglayout, null);
                TextView title = view2.findViewById(R.id.txt_titleAlert);
                TextView body = view2.findViewById(R.id.txt_titleMessage);
                title.setText("Locked Frame");
                body.setText("Currently no video available to watch.");
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 35;
                params.topMargin = 2;
                params.bottomMargin = 2;
                title.setLayoutParams(params);
                body.setLayoutParams(params);
                builder.setView(view2);
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new NoVideoDialogListener(this));
                builder.show();
            }
        }
    }
}
