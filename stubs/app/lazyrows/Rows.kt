// Stands in for foundation's lazy list internals under renamed names (LazyListState's scroll position,
// LazyListIntervalContent, LazyListItemProviderImpl) that TaskDispatcher 13 builds; plain.
package app.lazyrows

import androidx.compose.foundation.lazy.layout.d1_2
import androidx.compose.foundation.lazy.layout.k0_2

class RowScrollPosition(@JvmField val nearestRange: k0_2)

class RowListState(@JvmField val scrollPosition: RowScrollPosition)

class RowListContent

class RowItemProvider(@JvmField val state: RowListState, @JvmField val content: RowListContent, @JvmField val keyIndexMap: d1_2)
