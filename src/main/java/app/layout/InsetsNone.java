/*
 * Adds nothing to Insets, so the same both-true check applies.
 */
package app.layout;

public final class InsetsNone extends Insets {
    public InsetsNone(boolean start, boolean end, int code) {
        super(start, end, code);
    }
}
