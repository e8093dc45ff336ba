// Stands in for an R8 group of list snapshot readers (R8 name cc.v_2), as DraftCoroutine 26 feeds
// snapshotFlow with it: kind 9 reads the index of the list's last visible item (-1 while none shows).
package cc

class v_2(@JvmField val a: d0.x_2, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        9 -> a.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
        else -> throw IllegalStateException("kind $kind")
    }
}
