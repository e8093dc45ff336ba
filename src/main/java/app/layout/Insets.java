/*
 * A pair of start and end flags that may not both be true; the int code argument is accepted but
 * not stored.
 */
package app.layout;

public class Insets {
    public static final InsetsNone NONE;
    public final boolean startEnabled;
    public final boolean endEnabled;

    static {
        NONE = new InsetsNone(false, false, -1);
        // Constructed only for their argument checks; the instances are not kept.
        new Insets(true, false, -1);
        new Insets(false, true, 76);
        new Insets(false, true, 64);
    }

    public Insets(boolean start, boolean end, int code) {
        this.startEnabled = start;
        this.endEnabled = end;
        // For example, (true, false) and (false, false) pass, while (true, true) throws
        // IllegalArgumentException.
        if (!this.startEnabled || !this.endEnabled) {
        } else {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
