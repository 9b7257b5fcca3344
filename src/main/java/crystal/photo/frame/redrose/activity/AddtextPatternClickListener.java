package crystal.photo.frame.redrose.activity;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;

import crystal.photo.frame.redrose.utils.EditSession;

class AddtextPatternClickListener implements View.OnClickListener {
    final AddtextActivity activity;
    final int patternIndex;

    AddtextPatternClickListener(AddtextActivity activity, int patternIndex) {
        this.activity = activity;
        this.patternIndex = patternIndex;
    }

    @Override
    public void onClick(View v) {
        // The current text is saved before the shader changes, and previewText then shows
        // defaultText.
        activity.defaultText = this.activity.previewText.getText().toString();
        activity.previewText.setText(this.activity.defaultText);
        // The texture tiles in both directions. Choosing a pattern turns patternEnabled on and
        // shaderEnabled off, so only one fill mode is active.
        BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(this.activity.getResources(), EditSession.patternList.get(this.patternIndex).getIndex()), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        this.activity.previewText.getPaint().setShader(shader);
        this.activity.patternIndex = this.patternIndex;
        this.activity.patternEnabled = true;
        this.activity.shaderEnabled = false;
    }
}
