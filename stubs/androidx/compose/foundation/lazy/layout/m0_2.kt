// Stands in for foundation's LazyLayoutPinnedItemList (R8 name m0_2): the real list, handed on (l_2.b).
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package androidx.compose.foundation.lazy.layout

class m0_2(@JvmField val real: LazyLayoutPinnedItemList)
