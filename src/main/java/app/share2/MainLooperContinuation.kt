package app.share2

import android.os.Handler
import android.os.Looper
import app.compose.core.NavigationHelper
import n7.k

/**
 * The effect a publish route runs when it opens without its pending argument (NavDestinationContent
 * kinds 24 and 25, a draft preview or remix page with nothing to show): it leaves the page, popping
 * the back stack on the main looper. The arity and continuation come from the suspend-lambda form
 * the effect is built in; [kind] names the route.
 */
class MainLooperContinuation(
    val arity: Int,
    val completion: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Nothing happens while no controller is set or it has been collected.
        val nav = NavigationHelper.navControllerRef?.get() ?: return Unit
        val back = k(nav, 11)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            back()
        } else {
            Handler(Looper.getMainLooper()).post { back() }
        }
        return Unit
    }
}
