// Stands in for foundation's lazy grid internals under renamed names (LazyGridState's scroll position,
// LazyGridIntervalContent, LazyGridItemProviderImpl) that TaskDispatcher 16 builds; plain.
package app.lazylist

import androidx.compose.foundation.lazy.layout.d1_2

class GridScrollPosition(@JvmField val nearestRange: Any?)

class GridListState(@JvmField val scrollPosition: GridScrollPosition)

class GridContent

class GridItemProvider(@JvmField val state: GridListState, @JvmField val content: GridContent, @JvmField val keyIndexMap: d1_2)
