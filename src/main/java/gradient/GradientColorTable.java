/*
 * Colour stops paired by index: colour i sits at position i, so both arrays must keep the same
 * length, and the positions must rise.
 */
package gradient;

/**
 * The ten colour seeds of the text colour bar, left to right, and the bar position (0..1) of each;
 * colours between two seeds are interpolated.
 */
public class GradientColorTable {
    public static final int[] GradientColors = {
            0xFF000000, 0xFFFF0000, 0xFFFF8000, 0xFFFFFF00, 0xFF00FF00,
            0xFF00FFFF, 0xFF0000FF, 0xFF8000FF, 0xFFFF00FF, 0xFFFFFFFF
    };
    public static final float[] GradientPositions = {
            0f, 0.11f, 0.22f, 0.33f, 0.44f, 0.56f, 0.67f, 0.78f, 0.89f, 1f
    };
}
