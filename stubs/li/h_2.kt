// Stands in for the QQ Open SDK's hex helper (R8 name li.h_2): d = bytes as lower-case hex.
package li

object h_2 {
    @JvmStatic
    fun d(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
