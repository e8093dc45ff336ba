// Stands in for ui's resource caches (internal there) under the names VectorIcons gives them:
// ImageVectorCacheKey = ImageVectorCache.Key, CachedVector = ImageVectorCache.ImageVectorEntry; values is
// ResourceIdCache's private table (read through its field), pathParser.parse = PathParser.pathStringToNodes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.vector

import android.util.TypedValue
import androidx.collection.MutableIntObjectMap
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.res.ImageVectorCache
import androidx.compose.ui.res.ResourceIdCache

internal typealias ImageVectorCacheKey = ImageVectorCache.Key

internal typealias CachedVector = ImageVectorCache.ImageVectorEntry

@Suppress("UNCHECKED_CAST")
internal val ResourceIdCache.values: MutableIntObjectMap<TypedValue>
    get() = ResourceIdCache::class.java.getDeclaredField("resIdPathMap").apply { isAccessible = true }.get(this)
        as MutableIntObjectMap<TypedValue>

fun PathParser.parse(pathData: String): List<PathNode> = pathStringToNodes(pathData)
