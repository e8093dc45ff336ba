// Stands in for foundation's TextContextMenuDataProvider (R8 name r0.d_2; foundation 1.8+, none
// in the 1.7.6 in use, so plain): N = the menu's current data.
package r0

interface d_2 {
    fun N(): n0.c_2
}
