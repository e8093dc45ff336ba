/*
 * Holds float constants. isNearZero is true for NaN or a magnitude under 0.5, so 0.4 passes and
 * -0.5 fails.
 */
package app.ui.gesture;

public abstract class FloatDefaults {
    public static final float threshold = ((float) 6);
    public static final float epsilon = ((float) 1);

    public static final boolean isNearZero(float value) {
        return Float.isNaN(value) || Math.abs(value) < 0.5f;
    }
}
