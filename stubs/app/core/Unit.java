// Stands in for kotlin.Unit under the renamed name app.core.Unit: INSTANCE (also instance) is kotlin's Unit.
package app.core;

public final class Unit {
    private Unit() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit instance = INSTANCE;
}
