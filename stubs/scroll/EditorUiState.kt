// Stands in for foundation's LazyListLayoutInfo and LazyListItemInfo under the renamed names scroll.EditorUiState
// (items = visibleItemsInfo, total = totalItemsCount) and scroll.EditorItem (index), as app.editor.AccountViewModel
// reads them.
package scroll

class EditorUiState(@JvmField val items: List<EditorItem>, @JvmField val total: Int)

class EditorItem(@JvmField val index: Int)
