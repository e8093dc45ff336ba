// Stands in for foundation's staggered grid internals under renamed names (LazyStaggeredGridState's scroll
// position, its interval content and item provider) that TaskDispatcher 21 builds; plain.
package app.staggered

import androidx.compose.foundation.lazy.layout.d1_2
import androidx.compose.foundation.lazy.layout.k0_2

class StaggeredScrollPosition(@JvmField val nearestRange: k0_2)

class StaggeredListState(@JvmField val scrollPosition: StaggeredScrollPosition)

class StaggeredContent

class StaggeredItemProvider(@JvmField val state: StaggeredListState, @JvmField val content: StaggeredContent, @JvmField val keyIndexMap: d1_2)
