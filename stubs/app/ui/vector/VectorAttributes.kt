// Stands in for androidx.core's TypedArrayUtils under the renamed name app.ui.vector.VectorAttributes:
// obtainAttributes, hasAttribute, getNamedComplexColor (default 0); ColorStateListCompat is core's
// ColorStateListInflaterCompat.
package app.ui.vector

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

object VectorAttributes {
    fun obtainAttributes(res: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray =
        TypedArrayUtils.obtainAttributes(res, theme, set, attrs)

    fun hasAttribute(parser: XmlPullParser, name: String): Boolean = TypedArrayUtils.hasAttribute(parser, name)

    /**
     * The default is fixed at 0 here, so a missing attribute gives color 0; TypedArrayUtils takes
     * the default from its caller.
     */
    fun getNamedComplexColor(
        a: TypedArray, parser: XmlPullParser, theme: Resources.Theme?, name: String, index: Int,
    ): ComplexColorCompat = TypedArrayUtils.getNamedComplexColor(a, parser, theme, name, index, 0)
}

object ColorStateListCompat {
    fun createFromXml(res: Resources, parser: XmlPullParser, theme: Resources.Theme?): ColorStateList =
        ColorStateListInflaterCompat.createFromXml(res, parser, theme)
}
