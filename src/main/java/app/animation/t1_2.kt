package app.animation

import app.concept3.DispatchFunction
import feed.ProvidersFactory

/**
 * The seekable transition's shared pieces (R8 name t1_2): a = the callback when a total duration
 * changes (DispatchFunction 28), b = the state observer, made once (ProvidersFactory 28).
 */
object t1_2 {
    @JvmField
    val a = DispatchFunction(28)

    @JvmField
    val b: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ProvidersFactory(28))
}
