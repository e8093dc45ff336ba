// Stands in for activity-compose's BackHandler handler (R8 name d.g_2; a navigationevent handler,
// which no registry here serves, so plain): a real OnBackPressedCallback; b = the current onBack
// (set by the composable's SideEffect), c = run when a back gesture is cancelled; isEnabled and
// remove() are the callback's own.
package d

import androidx.activity.OnBackPressedCallback

class g_2(@JvmField val a: c_2) : OnBackPressedCallback(true) {
    @JvmField var b: Function0<*>? = null
    @JvmField var c: Function0<*>? = null

    override fun handleOnBackPressed() {
        b?.invoke()
    }

    override fun handleOnBackCancelled() {
        c?.invoke()
    }
}
