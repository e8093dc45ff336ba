// Stands in for kotlin.Unit under the renamed name kotlincore.Unit: INSTANCE (also instance) is kotlin's Unit.
package kotlincore;

public final class Unit {
    private Unit() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit instance = INSTANCE;
}
