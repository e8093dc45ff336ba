// Stands in for androidsvg's RenderOptions with its CSS (renamed style.StyleSheet): setting rules is
// RenderOptions.css(text).
package style

import com.caverock.androidsvg.RenderOptions

class StyleSheet(val source: Int) {
    val renderOptions = RenderOptions()

    var rules: String? = null
        set(value) {
            field = value
            renderOptions.css(value)
        }
}
