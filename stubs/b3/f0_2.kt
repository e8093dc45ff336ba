// Stands in for ui-text's SaversKt (R8 name b3.f0_2; internal there, so reached through its compiled
// methods): a(value, saver, scope) = save; the savers a = AnnotationRangeList, b = AnnotationRange,
// i = TextLinkStyles, p = Color, v = TextUnit, x = Offset.
package b3

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

@Suppress("UNCHECKED_CAST")
object f0_2 {
    private val savers = Class.forName("androidx.compose.ui.text.SaversKt")

    private fun saver(name: String, vararg args: Any): Saver<Any, Any> =
        savers.getMethod(name, *args.map { it.javaClass }.toTypedArray()).invoke(null, *args) as Saver<Any, Any>

    @JvmField val a: Saver<Any, Any> = saver("access\$getAnnotationRangeListSaver\$p")
    @JvmField val b: Saver<Any, Any> = saver("access\$getAnnotationRangeSaver\$p")
    @JvmField val i: Saver<Any, Any> = saver("getTextLinkStylesSaver")
    @JvmField val p: Saver<Any, Any> = saver("getSaver", Color.Companion)
    @JvmField val v: Saver<Any, Any> = saver("getSaver", TextUnit.Companion)
    @JvmField val x: Saver<Any, Any> = saver("getSaver", Offset.Companion)

    @JvmStatic
    fun a(value: Any?, saver: Saver<Any, Any>, scope: SaverScope): Any =
        savers.getMethod("save", Any::class.java, Saver::class.java, SaverScope::class.java).invoke(null, value, saver, scope)!!
}
