// Stands in for foundation's TextContextMenuData (R8 name n0.c_2). The text context menu it
// belongs to came with foundation 1.8; the 1.7.6 in use has none, so this is plain: a = the
// menu's items, b = the empty menu.
package n0

class c_2(@JvmField val a: List<h_2>) {
    companion object {
        @JvmField val b = c_2(emptyList())
    }
}
