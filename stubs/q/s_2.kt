// Stands in for androidx.collection.MutableObjectList (R8 name q.s_2), wrapping a real one of the
// given capacity.
package q

import androidx.collection.MutableObjectList

class s_2(initialCapacity: Int) {
    @JvmField
    val real = MutableObjectList<Any?>(initialCapacity)
}
