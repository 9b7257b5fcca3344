/*
 * Text sticker built on StickerView: a StickerTextContent draws the text, and every setter changes
 * that view's text or Paint and then invalidates it so the next draw uses the change. Pattern and
 * gradient shaders are kept in separate fields and applyShader picks which one the paint gets, so
 * turning one off can reveal the other.
 */
package crystal.photo.frame.redrose.StickUtils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import crystal.photo.frame.redrose.utils.EditSession;
import crystal.photo.frame.redrose.utils.GradientColorUtils;

/**
 * A text sticker. The text is filled with a gradient when one is enabled, else with a pattern when
 * that is enabled, else with the flat text colour.
 */
public class StickerTextView extends StickerView {
    StickerTextContent textContent;
    /**
     * Each stays set until its own setter turns it off; null means that fill is not chosen.
     */
    Shader patternShader, gradientShader;

    public StickerTextView(Context context, SeekBar opacitySeekBar, LinearLayout opacityLayout, LinearLayout navigationMenu,
                           LinearLayout shapeMenu, LinearLayout frameMenu, LinearLayout effectMenu) {
        super(context, opacitySeekBar, opacityLayout, navigationMenu, shapeMenu, frameMenu, effectMenu);
        textContent = new StickerTextContent(context);
        setContent(textContent);
    }

    public void settext(String text) {
        textContent.text = text;
        textContent.invalidate();
    }

    public void settextcolor(int color) {
        // Does not call applyShader. Paint.setColor also sets the paint's alpha, which a shader
        // fill is drawn with, so a colour set after a shader changes the shader's opacity too.
        textContent.paint.setColor(color);
        textContent.invalidate();
    }

    public void settypeface(Typeface typeface) {
        textContent.paint.setTypeface(typeface);
        // The typeface changes measureText, so the fitted text size is recomputed on the next
        // draw.
        textContent.invalidate();
    }

    /**
     * patternPos is a position in EditSession.patternList; the pattern tiles in both directions.
     */
    public void setshader(int patternPos, boolean enabled) {
        if (enabled) {
            // getIndex() is used as a drawable resource id; the bitmap is tiled at its own pixel
            // size from the text view's top-left corner.
            patternShader = new BitmapShader(BitmapFactory.decodeResource(getResources(), EditSession.patternList.get(patternPos).getIndex()),
                    Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        } else {
            patternShader = null;
        }
        applyShader();
    }

    /**
     * shaderPos 0 to 13 picks GradientColorUtils.getGradientColors0() to 13(), laid out as in the
     * add-text preview.
     */
    public void setColorCombinationShaderAddText(int shaderPos, boolean enabled) {
        // Cleared first, so enabled false or a shaderPos outside 0 to 13 leaves no gradient; for
        // example shaderPos 14 falls back to the pattern or the flat colour.
        gradientShader = null;
        if (enabled) {
            int[] colors;
            switch (shaderPos) {
                case 0:
                    colors = GradientColorUtils.getGradientColors0();
                    break;
                case 1:
                    colors = GradientColorUtils.getGradientColors1();
                    break;
                case 2:
                    colors = GradientColorUtils.getGradientColors2();
                    break;
                case 3:
                    colors = GradientColorUtils.getGradientColors3();
                    break;
                case 4:
                    colors = GradientColorUtils.getGradientColors4();
                    break;
                case 5:
                    colors = GradientColorUtils.getGradientColors5();
                    break;
                case 6:
                    colors = GradientColorUtils.getGradientColors6();
                    break;
                case 7:
                    colors = GradientColorUtils.getGradientColors7();
                    break;
                case 8:
                    colors = GradientColorUtils.getGradientColors8();
                    break;
                case 9:
                    colors = GradientColorUtils.getGradientColors9();
                    break;
                case 10:
                    colors = GradientColorUtils.getGradientColors10();
                    break;
                case 11:
                    colors = GradientColorUtils.getGradientColors11();
                    break;
                case 12:
                    colors = GradientColorUtils.getGradientColors12();
                    break;
                case 13:
                    colors = GradientColorUtils.getGradientColors13();
                    break;
                default:
                    colors = null;
                    break;
            }
            if (colors != null) {
                // The gradient runs down the first 150 px of the text view and mirrors beyond it,
                // so a pixel 200 px down gets the colour of one 100 px down.
                gradientShader = new LinearGradient(0, 0, 0, 150, colors, null, Shader.TileMode.MIRROR);
                Matrix matrix = new Matrix();
                matrix.setRotate(180);
                gradientShader.setLocalMatrix(matrix);
            }
        }
        applyShader();
    }

    /**
     * The add-text screen turns the gradient off when a pattern is chosen, so a gradient that is
     * still enabled was chosen last and wins.
     */
    private void applyShader() {
        textContent.paint.setShader(gradientShader != null ? gradientShader : patternShader);
        // A shader fill is drawn opaque, as in the preview: the paint's alpha comes from the text
        // colour, which is 0 (transparent) when a result carries no TEXT_COLOR, and would hide
        // the shader.
        if (textContent.paint.getShader() != null) {
            textContent.paint.setAlpha(255);
        }
        textContent.invalidate();
    }
}
