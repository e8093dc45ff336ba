// Stands in for androidx.compose.runtime.MutableFloatState (R8 name o2_2): g = floatValue, h = its
// setter; see b3_2.
package androidx.compose.runtime

interface o2_2 : MutableFloatState, b3_2<Float> {
    fun g(): Float = floatValue

    fun h(value: Float) {
        floatValue = value
    }
}
