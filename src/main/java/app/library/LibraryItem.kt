package app.library

/** One entry of the library list; BranchFunction kind 17 keys it by [id]. */
data class LibraryItem(val id: String)
