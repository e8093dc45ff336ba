// Stands in for kotlinx.coroutines.BuildersKt under a renamed facade: launch(scope, context, block, mask)
// = launch$default, handed on through lk.d0_2.x.
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object BuildersKt2 {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job =
        lk.d0_2.x(scope, context, block, mask)
}
