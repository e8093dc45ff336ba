// Stands in for kotlin.text.StringsKt__StringsJVMKt (obfuscated facade): k0 = startsWith,
// d0 = endsWith, i0 = replace (case-sensitive).
package ik

object t_2 {
    @JvmStatic
    fun k0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun d0(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)

    @JvmStatic
    fun i0(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
