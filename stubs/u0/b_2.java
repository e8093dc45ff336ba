// Stands in for kotlin.io.CloseableKt (R8 name u0.b_2): e(closeable, cause) = closeFinally, the close at
// the end of use { } that keeps the pending exception.
package u0;

import java.io.Closeable;

public final class b_2 {
    private b_2() {}

    public static void e(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
