// Stands in for androidx.compose.runtime.Recomposer (R8 name x1_2; the real one is final, so this is
// plain): u = its state flow, c its lock, d/r its jobs, e its close cause, a = runRecomposeAndApplyChanges
// in its compiled form (withContext over its frame clock and the recomposition runner); y/y()/D()/z as below.
package androidx.compose.runtime

interface x1_2 {
    val u: kotlinx.coroutines.flow.Flow<Any?>

    /** Its state lock, effect job (d), close cause (e) and the runner job (r). */
    val c: Any
    var d: kotlinx.coroutines.Job?
    var e: Throwable?
    var r: Any?

    fun a(continuation: kotlin.coroutines.Continuation<*>): Any?

    /** Its RecomposerInfo (y), deriveStateLocked (y()) and its known compositions (D()). */
    val y: Any?

    fun y(): Any?

    fun D(): List<Any?>

    companion object {
        /** _runningRecomposers: the infos of the running recomposers (a j1.b_2 set). */
        @JvmField val z = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)
    }
}
