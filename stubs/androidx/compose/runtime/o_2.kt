// Stands in for androidx.compose.runtime.Composer.Companion (R8 name o_2): a = Composer.Empty.
package androidx.compose.runtime

object o_2 {
    @JvmField val a: Any = Composer.Empty
}
