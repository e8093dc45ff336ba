/*
 * Builds the ordinal-to-case table used when switching on FocusPhase, which maps ordinals 0, 1 and
 * 2 to cases 1, 2 and 3.
 */
package app.ui.content2;

public abstract class EnumSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[FieldKind.values().length];
        // Each store has its own catch, so a failure leaves only that slot at 0, and 0 matches no
        // case.
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        int[] iArr2 = new int[FocusPhase.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError e5) {
        }
        $EnumSwitchMapping$0 = iArr2;
    }
}
