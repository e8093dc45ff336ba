// Stands in for kotlin.Unit (renamed): INSTANCE and a are Unit.INSTANCE.
package kj;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
