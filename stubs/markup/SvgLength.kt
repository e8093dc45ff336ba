// Stands in for androidsvg's SVG.Length (package-private; renamed markup.SvgLength): parse keeps the text,
// which SVG.setDocumentWidth/Height parse.
package markup

class SvgLength(val text: String) {
    companion object {
        fun parse(text: String): SvgLength = SvgLength(text)
    }
}
