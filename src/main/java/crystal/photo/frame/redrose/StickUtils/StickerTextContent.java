/*
 * Custom view that draws the text sticker's string with its own Paint, whose colour, typeface and
 * shader StickerTextView sets; the size is worked out on every draw.
 */
package crystal.photo.frame.redrose.StickUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws one line of text centred and as large as fits the view, so it follows the sticker's size.
 */
class StickerTextContent extends View {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    String text = "";

    StickerTextContent(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty string or a view not yet laid out draws nothing.
        if (text.length() == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        paint.setTextSize(getHeight() * 0.7f);
        float textWidth = paint.measureText(text);
        if (textWidth > getWidth()) {
            // Example: height 100 gives size 70; if the text then measures 280 px in a 200 px wide
            // view, the size becomes 70 × 200 / 280 = 50.
            paint.setTextSize(paint.getTextSize() * getWidth() / textWidth);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so with ascent -40 and descent 10 in a 100 px view the baseline is
        // 50 + 15 = 65, centring the glyphs vertically.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, paint);
    }
}
