// Stands in for androidx.media3.common.util.Util (R8 name h5.i0_2): l = createHandlerForCurrentLooper,
// a(array, value, inclusive) = binarySearchCeil(array, value, inclusive, stayInBounds = false); the
// field a = DEVICE_DEBUG_INFO.
package h5

import android.os.Handler
import androidx.media3.common.util.Util

object i0_2 {
    @JvmField
    val a: String = Util.DEVICE_DEBUG_INFO

    @JvmStatic
    fun l(callback: Handler.Callback?): Handler = Util.createHandlerForCurrentLooper(callback)

    @JvmStatic
    fun a(array: LongArray, value: Long, inclusive: Boolean): Int = Util.binarySearchCeil(array, value, inclusive, false)
}
