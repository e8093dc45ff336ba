// Stands in for an unidentified object (R8 name hh.b_2, no served jar has it): a = its instance,
// which the root theme hands to ta.b_2.a.
package hh;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }
}
