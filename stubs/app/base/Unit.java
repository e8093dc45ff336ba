// Stands in for kotlin.Unit under the renamed name app.base.Unit: INSTANCE is kotlin's Unit.
package app.base;

public final class Unit {
    private Unit() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
