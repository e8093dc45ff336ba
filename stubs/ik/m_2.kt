// Stands in for kotlin.text.StringsKt (obfuscated facade): z0 = isBlank, Z0 = take, b1 = trim,
// B0 = indexOf (the Int is the default-argument mask: start 0, case-sensitive), o0 = startsWith(prefix,
// ignoreCase), X0 = substringBefore(delimiter).
package ik

object m_2 {
    @JvmStatic
    fun X0(text: String, delimiter: String): String = text.substringBefore(delimiter)

    @JvmStatic
    fun z0(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun Z0(n: Int, text: String): String = text.take(n)

    @JvmStatic
    fun b1(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun B0(mask: Int, text: CharSequence, string: String): Int = text.indexOf(string)

    @JvmStatic
    fun o0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
