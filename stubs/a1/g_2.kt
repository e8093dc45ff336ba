// Stands in for an R8 outline of Kotlin string templates (R8 name a1.g_2): b(value, prefix, suffix) is
// prefix + value + suffix.
package a1

object g_2 {
    @JvmStatic
    fun b(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
