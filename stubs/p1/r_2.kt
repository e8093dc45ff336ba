// Stands in for SnapshotStateObserver.ObservedScopeMap (R8 name p1.r_2; private in the library,
// wrapped and read by reflection): a = onChanged, g = invalidated (a = its metadata, b = its
// elements, b() = clear).
package p1

import androidx.collection.MutableScatterSet

class r_2(private val real: Any) {
    private fun field(owner: Class<*>, target: Any, name: String): Any? =
        owner.getDeclaredField(name).apply { isAccessible = true }.get(target)

    @Suppress("UNCHECKED_CAST")
    val a: (Any?) -> Unit
        get() = field(real.javaClass, real, "onChanged") as (Any?) -> Unit

    val g: Invalidated
        get() = Invalidated(field(real.javaClass, real, "invalidated") as MutableScatterSet<*>)

    inner class Invalidated(private val set: MutableScatterSet<*>) {
        val a: LongArray
            get() = field(androidx.collection.ScatterSet::class.java, set, "metadata") as LongArray

        @Suppress("UNCHECKED_CAST")
        val b: Array<Any?>
            get() = field(androidx.collection.ScatterSet::class.java, set, "elements") as Array<Any?>

        fun b() = set.clear()
    }
}
