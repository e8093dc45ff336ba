// Stands in for guava's Ascii as media3 uses it (renamed text.AsciiText): toUpperCase changes only
// the ASCII letters a-z.
package text

object AsciiText {
    @JvmStatic
    fun toUpperCase(text: String?): String = buildString(text!!.length) {
        for (c in text) append(if (c in 'a'..'z') c - 32 else c)
    }
}
