// Stands in for androidx.core.util.Pools.SimplePool (R8 name e4.b_2) as recyclerview's AdapterHelper
// fills it by hand: b = pool size, c = the slots (private in the library, so plain).
package e4

class b_2<T>(maxPoolSize: Int) {
    @JvmField
    var b = 0

    @JvmField
    val c: Array<Any?> = arrayOfNulls(maxPoolSize)
}
