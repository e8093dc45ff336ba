// Stands in for foundation's PlatformSelectionBehaviorsImpl (R8 name v0.m_2; text classification
// came with foundation 1.9, the 1.7.6 in use has none, so plain): h = the key of its menu items,
// e = the lock on its cache, g = the state holding the last classification (a v0.f0_2), which
// stays null as nothing classifies here. Made from (coroutine context, context, selected text type,
// locales), as its factory does.
package v0

import androidx.compose.runtime.u_2

class m_2() {
    @Suppress("UNUSED_PARAMETER")
    constructor(coroutineContext: kotlin.coroutines.CoroutineContext, context: android.content.Context, type: o_2, locales: i3.b_2?) : this()

    @JvmField val h: Any = Any()
    @JvmField val e = vk.c_2()
    @JvmField val g: Any = u_2.D(null)
}
