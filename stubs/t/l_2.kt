// Stands in for androidx.compose.animation.core.AnimationVector1D (R8 name t.l_2; its setter is
// internal, so plain): e(value, index) = set.
package t

class l_2(@JvmField var value: Float) {
    fun e(value: Float, index: Int) {
        this.value = value
    }
}
