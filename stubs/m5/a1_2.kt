// Stands in for kotlinx.coroutines.flow's SharingConfig (R8 name m5.a1_2; internal, so plain): a = extra
// buffer capacity, b = upstream, c = onBufferOverflow, d = context.
package m5

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

class a1_2(@JvmField val a: Int, @JvmField val b: Flow<*>, @JvmField val c: BufferOverflow, @JvmField val d: CoroutineContext)
