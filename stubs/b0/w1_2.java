// Stands in for foundation-layout's RowScope/ColumnScope weight (R8 name b0.w1_2): a(modifier, weight) = modifier.weight(weight, fill = true), as b0.f1_2.
package b0;

public final class w1_2 {
    private w1_2() {}

    public static r1.p_2 a(r1.p_2 modifier, float weight) {
        return modifier.d(new f1_2(weight, true));
    }
}
