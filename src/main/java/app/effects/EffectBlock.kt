package app.effects

import androidx.navigation.NavHostController
import app.compose.core.NavigationHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.lang.ref.WeakReference

/**
 * Effect bodies of the root content, selected by [kind], run by LaunchedEffect (invoked with the
 * effect's CoroutineScope and a continuation): 11 publishes the root nav controller to
 * [NavigationHelper], so that navigateTo reaches it; 12 is the overlay's effect, whose body the
 * tree does not hold (it does nothing).
 */
class EffectBlock(
    private val target: Any?,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            when (kind) {
                11 -> NavigationHelper.navControllerRef = WeakReference(target as NavHostController)
                else -> Unit
            }
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
