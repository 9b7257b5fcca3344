package crystal.photo.frame.redrose.activity;

import android.graphics.Typeface;
import android.view.View;

import crystal.photo.frame.redrose.utils.EditSession;

class FontStyleClickListener implements View.OnClickListener {
    final AddtextActivity activity;
    final int fontIndex;

    FontStyleClickListener(AddtextActivity activity, int fontIndex) {
        this.activity = activity;
        this.fontIndex = fontIndex;
    }

    @Override
    public void onClick(View v) {
        // The index is kept for later use; the preview font changes at once.
        activity.typefaceIndex = this.fontIndex;
        // Fonts are loaded from the assets "style/" folder by name, so fontIndex must be valid for
        // EditSession.styleNames.
        activity.previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "style/" + EditSession.styleNames[this.fontIndex]));
    }
}
