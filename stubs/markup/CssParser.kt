// Stands in for androidsvg's CSSParser (package-private; renamed markup.CssParser): parse hands the text on,
// and style.StyleSheet parses it through RenderOptions.css.
package markup

class CssParser(val source: Int) {
    fun parse(tokenizer: CssTokenizer): String = tokenizer.text
}
