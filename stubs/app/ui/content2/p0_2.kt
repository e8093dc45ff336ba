// Stands in for an R8 group of snapshot readers (R8 name app.ui.content2.p0_2), as DraftCoroutine 15 feeds
// snapshotFlow with it: kind 6 reads the state a.
package app.ui.content2

import androidx.compose.runtime.State

class p0_2(@JvmField val a: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        6 -> (a as State<*>).value
        else -> throw IllegalStateException("kind $kind")
    }
}
