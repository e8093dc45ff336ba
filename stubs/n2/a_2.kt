// Stands in for androidx.compose.ui.internal.InlineClassHelperKt (R8 name n2.a_2; internal there):
// b = throwIllegalStateException(message).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package n2

import androidx.compose.ui.internal.throwIllegalStateException

object a_2 {
    @JvmStatic
    fun b(message: String) = throwIllegalStateException(message)
}
