// Stands in for kotlinx.coroutines.BuildersKt under the renamed name app.async.BuildersKt2: launch(scope,
// context, block, mask), as lk.d0_2.x hands it on (the mask names the defaulted arguments).
package app.async;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class BuildersKt2 {
    private BuildersKt2() {}

    public static Job launch(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        return lk.d0_2.x(scope, context, block, mask);
    }
}
