// Stand-in for the effects library's com.lyrebirdstudio.lyrebirdlibrary.EffectFragment: only its static
// effect state. d holds one colour matrix per effect (0 none, 1 grey, 2 sepia, 3 invert, 4..33 tints
// toward light, dark and eight colours, three strengths each), and a(int, Bitmap) applies one in place.
package com.lyrebirdstudio.lyrebirdlibrary;

import android.graphics.Bitmap;

public class EffectFragment {

    static final String[] TINT_NAMES = {"Light", "Dark", "Red", "Green", "Blue", "Yellow", "Cyan", "Magenta",
            "Orange", "Purple"};
    static final int[] TINT_COLORS = {0xFFFFFF, 0x000000, 0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00, 0x00FFFF,
            0xFF00FF, 0xFF8000, 0x8000FF};
    static final float[] TINT_STRENGTHS = {0.2f, 0.35f, 0.5f};

    /**
     * One matrix per effect index: three rows (red, green, blue out) of four values (times red, times
     * green, times blue, plus offset). Null until a() prepares it.
     */
    public static float[][] d;

    public static void a() {
        float[][] matrices = new float[4 + TINT_COLORS.length * TINT_STRENGTHS.length][];
        matrices[0] = new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0};
        matrices[1] = new float[]{0.299f, 0.587f, 0.114f, 0, 0.299f, 0.587f, 0.114f, 0, 0.299f, 0.587f, 0.114f, 0};
        matrices[2] = new float[]{0.393f, 0.769f, 0.189f, 0, 0.349f, 0.686f, 0.168f, 0, 0.272f, 0.534f, 0.131f, 0};
        matrices[3] = new float[]{-1, 0, 0, 255, 0, -1, 0, 255, 0, 0, -1, 255};
        int index = 4;
        for (int color : TINT_COLORS) {
            for (float s : TINT_STRENGTHS) {
                // Each channel moves the fraction s of the way toward the tint colour's channel.
                matrices[index++] = new float[]{1 - s, 0, 0, s * ((color >> 16) & 0xFF),
                        0, 1 - s, 0, s * ((color >> 8) & 0xFF),
                        0, 0, 1 - s, s * (color & 0xFF)};
            }
        }
        d = matrices;
    }

    /** Applies effect i to the pixels of a mutable bitmap, keeping each pixel's alpha. */
    public static void a(int i, Bitmap bitmap) {
        if (d == null) {
            a();
        }
        float[] m = d[i];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int p = 0; p < pixels.length; p++) {
            int red = (pixels[p] >> 16) & 0xFF;
            int green = (pixels[p] >> 8) & 0xFF;
            int blue = pixels[p] & 0xFF;
            pixels[p] = (pixels[p] & 0xFF000000)
                    | (channel(m, 0, red, green, blue) << 16)
                    | (channel(m, 4, red, green, blue) << 8)
                    | channel(m, 8, red, green, blue);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static int channel(float[] m, int row, int red, int green, int blue) {
        int value = Math.round(m[row] * red + m[row + 1] * green + m[row + 2] * blue + m[row + 3]);
        return Math.max(0, Math.min(255, value));
    }
}
