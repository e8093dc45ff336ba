// Stands in for androidx.compose.runtime.Composer.Companion (R8 name o_2): a = Composer.Empty, as
// the code sees it: t_2.P() gives this marker (an h_2, the type Java code declares it with) where
// the real composer gives Composer.Empty.
package androidx.compose.runtime

object o_2 {
    @JvmField val a = h_2()
}
