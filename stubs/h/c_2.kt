// Stands in for PickVisualMediaRequest's DefaultTab.PhotosTab (R8 name h.c_2; activity 1.10+, none
// in the 1.9.3 in use, so plain): a = the photos tab, which the request only carries.
package h

object c_2 {
    @JvmField val a: Any = c_2
}
