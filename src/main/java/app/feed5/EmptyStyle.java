/*
 * Three separate EmptyStyle instances, initial, loading and ready, are built once when the class
 * loads. They declare no fields of their own.
 */
package app.feed5;

public final class EmptyStyle extends ConceptsEvent {

    public static final EmptyStyle initial;

    public static final EmptyStyle loading;

    public static final EmptyStyle ready;

    static {
        EmptyStyle EmptyStyle = new EmptyStyle();
        initial = EmptyStyle;
        EmptyStyle EmptyStyle2 = new EmptyStyle();
        loading = EmptyStyle2;
        EmptyStyle EmptyStyle3 = new EmptyStyle();
        ready = EmptyStyle3;
    }
}
