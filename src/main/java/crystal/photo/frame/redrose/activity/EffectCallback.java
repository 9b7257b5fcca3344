/*
 * Applies an effect, chosen by index, to the selected shape in EditActivity and redraws that
 * shape's ImageView. It reads and writes the activity's bitmap fields and selection flags
 * directly. It stores the shape's rendered bitmap in the shared EditSession.shapeItems list.
 */
package crystal.photo.frame.redrose.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.Toast;

import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;

import crystal.photo.frame.redrose.ShapeUtils.ShapeItem;
import crystal.photo.frame.redrose.utils.EditSession;

class EffectCallback implements com.lyrebirdstudio.lyrebirdlibrary.ac {
    final EditActivity activity;

    EffectCallback(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void a(int effectIndex) {
        int selectedId = this.activity.getSelectedId();
        // Three guards run in order: a single child in editLayout, no image selected, and a
        // selected id of -1 each stop the effect. Only the first two show a toast, so -1 is
        // ignored silently.
        if (this.activity.editLayout.getChildCount() == 1) {
            Toast.makeText(this.activity.getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();
        } else if (!this.activity.imageSelected) {
            Toast.makeText(this.activity.getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
        } else if (selectedId != -1) {
            int i = 0;
            // The loop does not stop at the first match, so every item whose index equals
            // selectedId is processed.
            while (i < EditSession.shapeItems.size()) {
                if (EditSession.shapeItems.get(i).getIndex() == selectedId) {
                    ShapeItem shapeItem = EditSession.shapeItems.get(i);
                    // backupBitmap is replaced by a mutable ARGB_8888 copy of currentBitmap only
                    // when it already holds a bitmap.
                    if (this.activity.backupBitmap != null) {
                        this.activity.backupBitmap = this.activity.currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    }
                    // Indexes up to 33 pass through EffectFragment.a; a higher index skips it and
                    // stores the bitmap as it is.
                    if (effectIndex <= 33) {
                        EffectFragment.a(effectIndex, this.activity.backupBitmap);
                    }
                    EditSession.shapeItems.get(i).setRendered(this.activity.backupBitmap);
                    this.activity.originalBitmap = this.activity.maskBitmapWithFrame(shapeItem.getCount(), shapeItem.getRendered());
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(this.activity.getResources(), this.activity.originalBitmap);
                    ImageView imageView = shapeItem.getImageView();
                    imageView.setBackground(null);
                    imageView.setBackground(bitmapDrawable);
                    // The seek bar progress becomes the drawable alpha, so the new background
                    // keeps the opacity the slider shows.
                    imageView.getBackground().setAlpha(this.activity.opacitySeekBar.getProgress());
                    imageView.invalidate();
                    // After the drawable holds the bitmap, the three working bitmap fields are
                    // dropped so they are not held until the next effect.
                    if (this.activity.originalBitmap != null) {
                        this.activity.originalBitmap = null;
                        this.activity.resultBitmap = null;
                        this.activity.scaledFrameBitmap = null;
                    }
                }
                i++;
            }
        }
    }
}
