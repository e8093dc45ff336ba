// Stands in for R8-outlined code placed in kotlin.jvm.internal (R8 name q_2): s = Handler.post of a
// function.
package kotlin.jvm.internal;

import android.os.Handler;

import kotlin.jvm.functions.Function0;

public final class q_2 {
    private q_2() {
    }

    public static void s(Function0<?> block, Handler handler) {
        handler.post(block::invoke);
    }
}
