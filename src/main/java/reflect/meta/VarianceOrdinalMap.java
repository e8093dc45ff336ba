/*
 * Builds the same kind of table at class load, but slot 1 gets case 1, slot 0 gets case 2 and slot
 * 2 gets case 3. The first two slots therefore swap case numbers compared with the plain order.
 */
package reflect.meta;

public abstract class VarianceOrdinalMap {
    // Switch-case index for each variance ordinal.
    public static final int[] $SwitchMap$gk$Variance;

    static {
        int[] ordinals = new int[Variance.values().length];
        try {
            Variance variance = Variance.INVARIANT;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Variance variance = Variance.INVARIANT;
            ordinals[0] = 2;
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
