/*
 * Click handler for a shape row that applies the tapped shape to the selected image in
 * EditActivity. Nothing changes if the edit layout has one child or no image is selected; each
 * case shows a toast. Nothing changes either if getSelectedId returns -1. An OutOfMemoryError
 * while building the bitmap is caught and printed, so the tap does not crash the editor.
 */
package crystal.photo.frame.redrose.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import crystal.photo.frame.redrose.ShapeUtils.ShapeItem;
import crystal.photo.frame.redrose.utils.EditSession;

class ShapeItemClickListener implements View.OnClickListener {
    final ShapeGalleryAdapter adapter;
    final ShapeViewHolder holder;

    ShapeItemClickListener(ShapeGalleryAdapter adapter, ShapeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            int selectedId = adapter.editActivity.getSelectedId();
            if (adapter.editActivity.editLayout.getChildCount() == 1) {
                Toast.makeText(adapter.editActivity.getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();
            } else if (!adapter.editActivity.imageSelected) {
                Toast.makeText(adapter.editActivity.getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
            } else if (selectedId != -1) {
                // Every EditSession shape item whose index equals selectedId gets the tapped row's
                // position as its count. maskBitmapWithFrame then gets that count and the item's
                // rendered bitmap, and the result becomes the ImageView background.
                for (int j = 0; j < EditSession.shapeItems.size(); j++) {
                    if (EditSession.shapeItems.get(j).getIndex() == selectedId) {
                        ShapeItem shapeItem = EditSession.shapeItems.get(j);
                        EditSession.shapeItems.get(j).setCount(this.holder.getAdapterPosition());
                        Bitmap bitmap = adapter.editActivity.maskBitmapWithFrame(shapeItem.getCount(), shapeItem.getRendered());
                        ImageView imageView = shapeItem.getImageView();
                        imageView.setBackground(null);
                        imageView.setBackground(new BitmapDrawable(adapter.editActivity.getResources(), bitmap));
                        // The new background takes its alpha from the opacity seek bar's progress,
                        // so a replaced shape keeps the current opacity.
                        imageView.getBackground().setAlpha(adapter.editActivity.opacitySeekBar.getProgress());
                        // Drop the cached composite bitmaps after the shape changed
                        if (adapter.editActivity.resultBitmap != null) {
                            adapter.editActivity.resultBitmap = null;
                            adapter.editActivity.scaledFrameBitmap = null;
                        }
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }
}
