// Stands in for kotlin.Unit (obfuscated): a = Unit.INSTANCE.
package kj;

public final class g0_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private g0_2() {
    }
}
