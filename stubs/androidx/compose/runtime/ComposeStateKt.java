// Stands in for compose-runtime's RecomposeScopeImplKt under the renamed name ComposeStateKt: updateChangedFlags (u_2.M).
package androidx.compose.runtime;

public final class ComposeStateKt {
    private ComposeStateKt() {
    }

    public static int updateChangedFlags(int flags) {
        return u_2.M(flags);
    }
}
