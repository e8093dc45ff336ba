// Stands in for an R8 lambda group (R8 name dg.u_2) whose kind 1 is the collector foundation's legacy
// text field starts or stops its input session with (state, input service, selection manager, IME
// options); plain.
package dg

import kotlinx.coroutines.flow.FlowCollector

class u_2(
    @JvmField val state: Any?,
    @JvmField val service: Any?,
    @JvmField val manager: Any?,
    @JvmField val options: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException("dg.u_2 kind $kind is library code")
}
