// Stands in for androidx.core.content.res.FontResourcesParserCompat (R8 name w3.b_2): f = parse.
package w3

import android.content.res.Resources
import androidx.core.content.res.FontResourcesParserCompat
import org.xmlpull.v1.XmlPullParser

object b_2 {
    @JvmStatic
    fun f(parser: XmlPullParser, resources: Resources): FontResourcesParserCompat.FamilyResourceEntry? =
        FontResourcesParserCompat.parse(parser, resources)
}
