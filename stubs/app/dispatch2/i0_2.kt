// Stands in for androidx.compose.ui.text.SpanStyle (R8 name app.dispatch2.i0_2), built through its
// defaults constructor (color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
// fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList,
// background, textDecoration, shadow; colours and sizes as raw Long values) with the caller's mask.
package app.dispatch2

import androidx.compose.ui.text.SpanStyle
import kotlin.jvm.internal.DefaultConstructorMarker

fun i0_2(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
    background: Long, textDecoration: Any?, shadow: Any?, defaults: Int,
): SpanStyle = spanStyleDefaults.newInstance(
    color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift,
    textGeometricTransform, localeList, background, textDecoration, shadow, defaults, null,
)

@Suppress("UNCHECKED_CAST")
private val spanStyleDefaults = SpanStyle::class.java.constructors.first { c ->
    c.parameterCount == 16 && c.parameterTypes[0] == Long::class.javaPrimitiveType &&
        c.parameterTypes[14] == Int::class.javaPrimitiveType && c.parameterTypes[15] == DefaultConstructorMarker::class.java
} as java.lang.reflect.Constructor<SpanStyle>
