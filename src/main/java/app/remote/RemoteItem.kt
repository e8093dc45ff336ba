package app.remote

/** An item as the backend lists it; [toUiItem] maps it for the UI (BranchFunction kind 1). */
data class RemoteItem(val id: String)

/** The item as the UI lists it. */
data class UiItem(val id: String)

fun toUiItem(item: RemoteItem): UiItem = UiItem(item.id)
