// Stands in for the dispatchers activity-compose's BackHandler registers its handler with (R8 name
// e.b_2; navigationevent, which no registry here serves, so plain): a = the navigation-event
// dispatcher (kept, not served here), b = the activity's OnBackPressedDispatcher; register(handler)
// adds the handler to b and gives the DisposableEffectResult that takes it off again.
package e

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.DisposableEffectResult

class b_2(@JvmField val a: Any?, @JvmField val b: OnBackPressedDispatcher?) {
    fun register(handler: d.g_2): DisposableEffectResult {
        b?.addCallback(handler)
        return object : DisposableEffectResult {
            override fun dispose() = handler.remove()
        }
    }
}
