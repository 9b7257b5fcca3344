// Stand-in for the effects library's com.lyrebirdstudio.lyrebirdlibrary.g: holds g.a, the effect names
// the effects list is built from, one per effect index of EffectFragment.a(int, Bitmap).
package com.lyrebirdstudio.lyrebirdlibrary;

public class g {

    public static String[] a = effectNames();

    private static String[] effectNames() {
        String[] names = new String[4 + EffectFragment.TINT_NAMES.length * EffectFragment.TINT_STRENGTHS.length];
        names[0] = "None";
        names[1] = "Grey";
        names[2] = "Sepia";
        names[3] = "Invert";
        int index = 4;
        for (String tint : EffectFragment.TINT_NAMES) {
            for (int level = 1; level <= EffectFragment.TINT_STRENGTHS.length; level++) {
                names[index++] = tint + " " + level;
            }
        }
        return names;
    }
}
