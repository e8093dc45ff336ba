// Stands in for kotlin.io.CloseableKt (R8 name u0.b_2): e(closeable, cause) = closeFinally, the close at
// the end of use { } that keeps the pending exception; i(count) = the app's count text merged in here
// (UiHelpers.formatCountSafe: the profile's stats).
package u0;

import java.io.Closeable;

public final class b_2 {
    private b_2() {}

    public static void e(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static String i(int count) {
        return app.media.picker.UiHelpers.formatCountSafe(count);
    }
}
