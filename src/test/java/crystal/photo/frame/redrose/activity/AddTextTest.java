/*
 * Drives the add-text screen through its controls and, in most tests, hands its result back to the
 * editor that asked for it. Text is entered through a dialog, and the style, pattern and colour
 * tiles sit inside scroll views that are reached through strip. Each fill choice replaces the one
 * before it, so whichever of colour, gradient or pattern is picked last decides which flag the
 * done result carries. Stickers are checked by drawing their content into a bitmap and counting
 * pixels of an exact colour.
 */
package crystal.photo.frame.redrose.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.ShapeUtils.ShapeIndex;
import crystal.photo.frame.redrose.StickUtils.StickerTextView;
import crystal.photo.frame.redrose.utils.EditSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddTextTest {

    @After
    public void clearPatterns() {
        // EditSession.patternList is static and outlives each test, so an entry added by one test
        // must not reach the next.
        EditSession.patternList.clear();
    }

    @Test
    public void emptyTextIsRefusedAndATextIsTaken() {
        AddtextActivity addText = Robolectric.buildActivity(AddtextActivity.class).setup().get();
        enterText(addText, "Rose");
        assertEquals("Rose", addText.previewText.getText().toString());

        // Empty input is refused: a toast and a field error appear, and the preview keeps the
        // earlier text.
        enterText(addText, "");
        assertEquals("Please enter a text", ShadowToast.getTextOfLatestToast());
        assertEquals("* Text Required", addText.textInput.getError().toString());
        assertEquals("Rose", addText.previewText.getText().toString());
    }

    @Test
    public void choicesChangeThePreviewAndTheEditorDrawsTheText() {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        // The editor's text button asks for a result with request code 2, and building
        // AddtextActivity from that same intent gives it whatever extras the editor sent.
        edit.findViewById(R.id.btn_textNAVMENU).performClick();
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(2, request.requestCode);
        AddtextActivity addText = Robolectric.buildActivity(AddtextActivity.class, request.intent).setup().get();
        enterText(addText, "Rose");

        Typeface typeface = addText.previewText.getTypeface();
        // Style tile 2 changes the typeface, and the result later reports TEXT_TYPEFACE_POS as 2.
        strip(addText.styleScroll).getChildAt(2).performClick();
        assertNotSame(typeface, addText.previewText.getTypeface());

        addText.findViewById(R.id.btn_rainbowcolorADDTEXT).performClick();
        assertTrue(addText.previewText.getPaint().getShader() instanceof LinearGradient);

        // Pattern tile 3 replaces the gradient's LinearGradient with a BitmapShader, while the
        // text stays the same.
        strip(addText.patternScroll).getChildAt(3).performClick();
        assertTrue(addText.previewText.getPaint().getShader() instanceof BitmapShader);
        assertEquals("Rose", addText.previewText.getText().toString());

        // Each swatch carries its colour as an Integer tag; picking it sets the text colour and
        // removes any shader.
        View swatch = strip(addText.colorScroll).getChildAt(4);
        swatch.performClick();
        int color = (Integer) swatch.getTag();
        assertEquals(color, addText.previewText.getCurrentTextColor());
        assertEquals(null, addText.previewText.getPaint().getShader());

        shadowOf(addText).clickMenuItem(R.id.addtext_done);
        assertEquals(Activity.RESULT_OK, shadowOf(addText).getResultCode());
        Intent result = shadowOf(addText).getResultIntent();
        assertEquals("Rose", result.getStringExtra("TEXT"));
        assertEquals(color, result.getIntExtra("TEXT_COLOR", 0));
        assertEquals(2, result.getIntExtra("TEXT_TYPEFACE_POS", 0));
        // Pattern position 3 is still reported, even though the colour picked last turned both
        // fill flags off.
        assertEquals(3, result.getIntExtra("TEXT_PATTERN_POS", 0));
        assertFalse(result.getBooleanExtra("TEXT_PATTERN_ENABLED", true));
        assertFalse(result.getBooleanExtra("TEXT_SHADER_ENABLED", true));

        // Feeding the result back and idling lets the editor add a sticker, and some of its pixels
        // must match the picked colour exactly.
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout stickers = edit.findViewById(R.id.relative_stickerview);
        StickerTextView sticker = (StickerTextView) stickers.getChildAt(0);
        assertTrue(count(draw(sticker), color) > 0);
    }

    @Test
    public void aGradientPickedAfterAPatternIsTheOnlyFillReturned() {
        AddtextActivity addText = Robolectric.buildActivity(AddtextActivity.class).setup().get();
        strip(addText.patternScroll).getChildAt(3).performClick();
        // The red-blue button has position 2, the same index as getGradientColors2, and because it
        // is picked last it clears the pattern flag.
        addText.findViewById(R.id.btn_redbluecolorADDTEXT).performClick();
        shadowOf(addText).clickMenuItem(R.id.addtext_done);

        Intent result = shadowOf(addText).getResultIntent();
        assertTrue(result.getBooleanExtra("TEXT_SHADER_ENABLED", false));
        assertEquals(2, result.getIntExtra("TEXT_SHADER_POS", 0));
        assertFalse(result.getBooleanExtra("TEXT_PATTERN_ENABLED", true));
    }

    @Test
    public void aPlainTextShowsInTheEditorInThePreviewColour() {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        edit.findViewById(R.id.btn_textNAVMENU).performClick();
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        AddtextActivity addText = Robolectric.buildActivity(AddtextActivity.class, request).setup().get();
        enterText(addText, "Plain Words");
        shadowOf(addText).clickMenuItem(R.id.addtext_done);

        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, shadowOf(addText).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout stickers = edit.findViewById(R.id.relative_stickerview);
        // With no fill chosen, the sticker must use whatever colour the preview shows by default.
        int previewColour = addText.previewText.getCurrentTextColor();
        assertTrue(count(draw(stickers.getChildAt(0)), previewColour) > 0);
    }

    @Test
    public void patternAndGradientShowInTheEditorWithoutAPickedColour() {
        // This entry is added before the editor is built, so a result carrying only the pattern
        // flag has a pattern to draw.
        EditSession.patternList.add(new ShapeIndex(R.drawable.pattern1));
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        edit.findViewById(R.id.btn_textNAVMENU).performClick();
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        // These results carry only the text and one flag, with no colour, gradient or pattern
        // position, and each must still produce a sticker.
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("TEXT", "Rose").putExtra("TEXT_PATTERN_ENABLED", true));
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("TEXT", "Rose").putExtra("TEXT_SHADER_ENABLED", true));
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout stickers = edit.findViewById(R.id.relative_stickerview);
        assertEquals(2, stickers.getChildCount());
        for (int i = 0; i < 2; i++) {
            int[] pixels = draw(stickers.getChildAt(i));
            // A sticker passes when at least one of its pixels is not fully transparent.
            assertTrue(count(pixels, Color.TRANSPARENT) < pixels.length);
        }
    }

    /**
     * The text is set after the dialog is shown and before its positive button is pressed, and
     * idling then runs whatever the press posts to the main looper.
     */
    private static void enterText(AddtextActivity addText, String text) {
        addText.findViewById(R.id.btn_addnewtext).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        addText.textInput.setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each scroll view holds one container whose children are the tiles, so tile n is
     * strip(scroll).getChildAt(n).
     */
    private static ViewGroup strip(ViewGroup scroll) {
        return (ViewGroup) scroll.getChildAt(0);
    }

    /** The sticker's content (the text, without border and handles) drawn into a bitmap. */
    private static int[] draw(View sticker) {
        View content = sticker.findViewById(R.id.sticker_content);
        // The bitmap uses the content's laid-out size, and createBitmap throws if either side is
        // zero, so the sticker must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static int count(int[] pixels, int color) {
        int count = 0;
        for (int pixel : pixels) {
            // Pixels must match the full ARGB value, so an anti-aliased edge pixel of a nearby
            // colour is not counted.
            if (pixel == color) {
                count++;
            }
        }
        return count;
    }
}
