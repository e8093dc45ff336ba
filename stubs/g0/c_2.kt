// Stands in for an R8 group of pager snapshot readers (R8 name g0.c_2), as DraftCoroutine 7 feeds
// snapshotFlow with it: kind 5 reads the pager's current page.
package g0

class c_2(@JvmField val a: d0_2, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> a.d.a()
        else -> throw IllegalStateException("kind $kind")
    }
}
