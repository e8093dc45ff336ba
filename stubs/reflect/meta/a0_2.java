// Stands in for androidx.media3.common.util.Assertions (R8 name reflect.meta.a0_2): F = checkState.
package reflect.meta;

import androidx.media3.common.util.Assertions;

public final class a0_2 {
    private a0_2() {
    }

    public static void F(boolean expression) {
        Assertions.checkState(expression);
    }
}
