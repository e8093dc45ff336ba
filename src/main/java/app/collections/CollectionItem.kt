package app.collections

/** One collection of a collection list; BranchFunction kind 26 keys it by [id]. */
data class CollectionItem(val id: String)
