// Stands in for compose-runtime's bundled PersistentSet (R8 name j1.b_2; internal, so plain): b = add,
// c = remove, each giving the new set.
package j1

interface b_2 {
    fun b(element: Any?): b_2

    fun c(element: Any?): b_2
}
