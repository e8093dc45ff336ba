/*
 * Builds a table at class load, sized to the number of Variance constants, that maps slots 0, 1
 * and 2 to switch cases 1, 2 and 3. Each slot is filled inside its own try, so a NoSuchFieldError
 * leaves only that slot at 0.
 */
package reflect.meta;

public abstract class VarianceMapper {
    // Switch-case index for each variance ordinal.
    public static final int[] $SwitchMap$gk$Variance;

    static {
        int[] ordinals = new int[Variance.values().length];
        try {
            Variance variance = Variance.INVARIANT;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Variance variance = Variance.INVARIANT;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Variance variance = Variance.INVARIANT;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$gk$Variance = ordinals;
    }
}
