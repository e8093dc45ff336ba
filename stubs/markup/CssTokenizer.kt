// Stands in for androidsvg's CSSParser.CSSTextScanner (package-private; renamed markup.CssTokenizer): holds
// the css text; RenderOptions.css scans it.
package markup

class CssTokenizer(val text: String) {
    fun start() {}
}
