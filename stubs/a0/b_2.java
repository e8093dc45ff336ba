// Stands in for R8-outlined kotlin code (R8 name a0.b_2): d(message) = the failure of checkNotNull,
// throwing IllegalStateException(message).
package a0;

public final class b_2 {
    private b_2() {
    }

    public static void d(String message) {
        throw new IllegalStateException(message);
    }
}
