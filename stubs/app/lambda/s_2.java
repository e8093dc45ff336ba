// Stands in for kotlin.collections.EmptyList (R8 name app.lambda.s_2): a = the empty list.
package app.lambda;

public final class s_2 {
    public static final java.util.List<Object> a = kotlin.collections.CollectionsKt.emptyList();

    private s_2() {
    }
}
