// Stands in for foundation-layout under the renamed names layout.BoxLayout (BoxKt, the same facade as
// app.layout.BoxMeasurePolicy), layout.ColumnLayout and layout.RowLayout (measurePolicy = ColumnKt's and RowKt's
// measure policy, as b0.w_2.a and b0.u1_2.a), layout.SystemInsets (current(composer).statusBars =
// WindowInsets.statusBars, read with the Composer passed by hand; its top(density) = getTop) and
// layout.InsetsRegistry (views = WindowInsetsHolder's map of the holders per View, internal there; only read).
package layout

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import java.util.WeakHashMap

typealias BoxLayout = app.layout.BoxMeasurePolicy

object ColumnLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: t_2, changed: Int) =
        b0.w_2.a(arrangement, alignment, composer, changed)
}

object RowLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: t_2, changed: Int) =
        b0.u1_2.a(arrangement, alignment, composer, changed)
}

class SystemInsets private constructor(@JvmField val statusBars: Side) {
    class Side(@JvmField val real: WindowInsets) {
        fun top(density: Density): Int = real.getTop(density)
    }

    companion object {
        @JvmStatic
        fun current(composer: t_2): SystemInsets {
            val statusBars = Class.forName("androidx.compose.foundation.layout.WindowInsets_androidKt")
                .getMethod("getStatusBars", WindowInsets.Companion::class.java, Composer::class.java, Int::class.javaPrimitiveType)
                .invoke(null, WindowInsets.Companion, composer.real, 0) as WindowInsets
            composer.sync()
            return SystemInsets(Side(statusBars))
        }
    }
}

object InsetsRegistry {
    @JvmField val views = WeakHashMap<View, Any>()
}
