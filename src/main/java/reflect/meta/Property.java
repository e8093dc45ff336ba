/*
 * A callable member that also reports whether it is const or lateinit.
 */
package reflect.meta;

public interface Property extends CallableMember {
    boolean isConst();

    boolean isLateinit();
}
