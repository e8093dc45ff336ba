// Stands in for androidx.compose.runtime.Recomposer (R8 name x1_2; the real one is final, so this is
// plain): u = its state flow.
package androidx.compose.runtime

interface x1_2 {
    val u: kotlinx.coroutines.flow.Flow<Any?>
}
