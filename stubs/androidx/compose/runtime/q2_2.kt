// Stands in for androidx.compose.runtime.MutableIntState (R8 name q2_2): g = intValue, h = its setter; see b3_2.
package androidx.compose.runtime

interface q2_2 : MutableIntState, b3_2<Int> {
    fun g(): Int = intValue

    fun h(value: Int) {
        intValue = value
    }
}
