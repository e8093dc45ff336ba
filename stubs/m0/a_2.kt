// Stands in for foundation's TextContextMenuBuilderScope (R8 name m0.a_2; foundation 1.8+, none in
// the 1.7.6 in use, so plain): a = the items added so far, a.a(item) adds one.
package m0

import n0.h_2

class a_2 {
    @JvmField val a = Items()

    class Items : ArrayList<h_2>() {
        fun a(item: h_2) {
            add(item)
        }
    }
}
