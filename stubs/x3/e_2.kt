// Stands in for androidx.core.graphics.TypefaceCompat (R8 name x3.e_2): d = the cache key of a font
// resource and b.a(key) = findFromCache; b(...) = createFromResourcesFamilyXml (no handler: the main
// one), c(...) = createFromResourcesFontFile. The cache itself is private there, so the key carries the
// lookup's arguments.
package x3

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.TypefaceCompat

object e_2 {
    class Key(val resources: Resources, val id: Int, val path: String, val cookie: Int, val style: Int)

    class Cache {
        fun a(key: Key): Typeface? = TypefaceCompat.findFromCache(key.resources, key.id, key.path, key.cookie, key.style)
    }

    @JvmField
    val b = Cache()

    @JvmStatic
    fun d(resources: Resources, id: Int, path: String, cookie: Int, style: Int) = Key(resources, id, path, cookie, style)

    @JvmStatic
    fun b(
        context: Context, entry: FontResourcesParserCompat.FamilyResourceEntry, resources: Resources, id: Int,
        path: String, cookie: Int, style: Int, callback: ResourcesCompat.FontCallback?, isRequestFromLayoutInflator: Boolean,
    ): Typeface? = TypefaceCompat.createFromResourcesFamilyXml(
        context, entry, resources, id, path, cookie, style, callback, null, isRequestFromLayoutInflator,
    )

    @JvmStatic
    fun c(context: Context, resources: Resources, id: Int, path: String, cookie: Int, style: Int): Typeface? =
        TypefaceCompat.createFromResourcesFontFile(context, resources, id, path, cookie, style)
}
