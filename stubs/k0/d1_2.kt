// Stands in for foundation's TextFieldDelegateKt (R8 name k0.d1_2; internal, so plain): b =
// computeSizeForDefaultText(style, density, font family resolver), the packed size.
package k0

object d1_2 {
    @JvmStatic
    fun b(style: Any?, density: Any?, fontFamilyResolver: Any?): Long =
        throw UnsupportedOperationException("foundation's text field delegate is internal")
}
