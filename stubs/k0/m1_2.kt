// Stands in for androidx.compose.foundation.text.TextFieldScrollerPosition (R8 name k0.m1_2; internal in the
// library): a() = its scroll offset, f = the state holding its orientation, as its Saver reads them.
package k0

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableStateRef
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.t2

class m1_2(orientation: Orientation, initial: Float) {
    private val offset = mutableFloatStateOf(initial)

    @JvmField
    val f: t2<Orientation> = MutableStateRef(mutableStateOf(orientation))

    fun a(): Float = offset.floatValue
}
