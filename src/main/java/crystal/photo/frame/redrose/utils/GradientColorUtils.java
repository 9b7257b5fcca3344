/*
 * Supplies fixed colour choices for the text editor: a list of twelve flat swatches and fourteen
 * gradient colour arrays numbered 0 to 13. Every call parses the hex strings again and returns a
 * new list or array, so a caller may change what it gets without affecting later calls. Because
 * the number in each gradient getter's name matches its button's position, a caller that stores a
 * gradient as a number can rebuild the colours by calling the getter with that number.
 */
package crystal.photo.frame.redrose.utils;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Flat colour swatches and the gradient colour sets of the add-text screen. The gradient getters
 * follow the order of AddtextActivity's gradient buttons.
 */
public class GradientColorUtils {

    /**
     * Swatches come in a fixed order, twelve entries, so an index into this list selects the same
     * colour on every call.
     */
    public static List<Integer> getBaseColors() {
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FFFFFF"));
        colors.add(Color.parseColor("#000000"));
        colors.add(Color.parseColor("#F44336"));
        colors.add(Color.parseColor("#E91E63"));
        colors.add(Color.parseColor("#9C27B0"));
        colors.add(Color.parseColor("#3F51B5"));
        colors.add(Color.parseColor("#2196F3"));
        colors.add(Color.parseColor("#00BCD4"));
        colors.add(Color.parseColor("#009688"));
        colors.add(Color.parseColor("#4CAF50"));
        colors.add(Color.parseColor("#FFEB3B"));
        colors.add(Color.parseColor("#FF9800"));
        return colors;
    }

    // rainbow
    public static int[] getGradientColors0() {
        // This is the only set with seven stops; all the others hold just a start and an end
        // colour.
        return new int[]{Color.parseColor("#FF0000"), Color.parseColor("#FF7F00"), Color.parseColor("#FFFF00"),
                Color.parseColor("#00FF00"), Color.parseColor("#0000FF"), Color.parseColor("#4B0082"),
                Color.parseColor("#8B00FF")};
    }

    // yellow - orange
    public static int[] getGradientColors1() {
        // Two-colour sets list the start colour first and the end colour second, so reversing an
        // array reverses the gradient's direction.
        return new int[]{Color.parseColor("#FFEB3B"), Color.parseColor("#FF9800")};
    }

    // red - blue
    public static int[] getGradientColors2() {
        return new int[]{Color.parseColor("#F44336"), Color.parseColor("#2196F3")};
    }

    // orange - pink
    public static int[] getGradientColors3() {
        return new int[]{Color.parseColor("#FF9800"), Color.parseColor("#E91E63")};
    }

    // teal - grey
    public static int[] getGradientColors4() {
        return new int[]{Color.parseColor("#009688"), Color.parseColor("#9E9E9E")};
    }

    // cyan - blue
    public static int[] getGradientColors5() {
        return new int[]{Color.parseColor("#00BCD4"), Color.parseColor("#2196F3")};
    }

    // yellow - green
    public static int[] getGradientColors6() {
        return new int[]{Color.parseColor("#FFEB3B"), Color.parseColor("#4CAF50")};
    }

    // light blue - green
    public static int[] getGradientColors7() {
        return new int[]{Color.parseColor("#03A9F4"), Color.parseColor("#4CAF50")};
    }

    // deep orange - blue grey
    public static int[] getGradientColors8() {
        return new int[]{Color.parseColor("#FF5722"), Color.parseColor("#607D8B")};
    }

    // deep orange - purple
    public static int[] getGradientColors9() {
        return new int[]{Color.parseColor("#FF5722"), Color.parseColor("#9C27B0")};
    }

    // teal - pink
    public static int[] getGradientColors10() {
        return new int[]{Color.parseColor("#009688"), Color.parseColor("#E91E63")};
    }

    // purple - orange
    public static int[] getGradientColors11() {
        return new int[]{Color.parseColor("#9C27B0"), Color.parseColor("#FF9800")};
    }

    // teal - light blue
    public static int[] getGradientColors12() {
        return new int[]{Color.parseColor("#009688"), Color.parseColor("#03A9F4")};
    }

    // cyan - light green
    public static int[] getGradientColors13() {
        // This is the highest index, so a stored gradient position above 13 has no getter here.
        return new int[]{Color.parseColor("#00BCD4"), Color.parseColor("#8BC34A")};
    }
}
