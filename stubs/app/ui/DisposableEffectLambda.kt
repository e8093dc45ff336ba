// Stands in for foundation's CachedItemContent effect (R8 merged, in no file) that DispatchLambda 4 keys on the
// item: its DisposableEffect body, whose disposal the real LazyLayout does itself; plain.
package app.ui

import androidx.compose.runtime.DisposableEffectResult

class DisposableEffectLambda(@Suppress("UNUSED_PARAMETER") kind: Int, @JvmField val content: Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = object : DisposableEffectResult {
        override fun dispose() {}
    }
}
