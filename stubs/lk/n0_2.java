// Stands in for kotlinx.coroutines.Dispatchers (R8 name lk.n0_2): a = Default.
package lk;

public final class n0_2 {
    public static final sk.e_2 a = sk.e_2.INSTANCE;

    private n0_2() {
    }
}
