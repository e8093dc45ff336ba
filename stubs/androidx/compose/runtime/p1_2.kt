// Stands in for androidx.compose.runtime.RecomposeScopeImpl as returned by endRestartGroup
// (R8 name p1_2): the code stores its restart lambda in field d; the real scope calls it back
// with the composer wrapped as t_2.
package androidx.compose.runtime

import composebridge.ObfuscatedBlock

class p1_2(scope: ScopeUpdateScope) {
    @JvmField var d: Any? = null

    /** R8's method d (release): the real scope is released by the runtime itself. */
    fun release() {
    }

    init {
        scope.updateScope { composer, changed -> d?.let { ObfuscatedBlock.call(it, t_2.wrap(composer), changed) } }
    }
}
