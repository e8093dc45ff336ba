// Stands in for androidx.compose.runtime.CompositionLocalMap (R8 name k1_2) as currentCompositionLocalMap
// returns it (t_2.l): holds the real map, which u_2 hands on (J, E).
package androidx.compose.runtime;

public final class k1_2 {
    public final CompositionLocalMap real;

    public k1_2(CompositionLocalMap real) {
        this.real = real;
    }
}
