// Stands in for androidx.compose.foundation.internal's InlineClassHelper (R8 name c0.a_2):
// a = throwIllegalArgumentException(message).
package c0

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
