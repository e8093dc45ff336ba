// Stands in for kotlinx.coroutines.flow.internal.ChannelFlow (obfuscated; internal to the library,
// so plain): e = collectTo(scope) in its compiled form.
package pk

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope

abstract class e_2<T> {
    abstract fun e(scope: ProducerScope<*>, continuation: Continuation<*>): Any?
}
