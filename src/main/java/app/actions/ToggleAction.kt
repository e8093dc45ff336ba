package app.actions

import app.toggle.ConceptEditState

/** A toggle's remote side as FeedActionHandler implements it: [execute] sends the new selection. */
interface ToggleAction : ConceptEditState {
    suspend fun execute(id: String, selected: Boolean): Boolean

    override suspend fun likeNotebook(id: String, selected: Boolean): Boolean = execute(id, selected)
}
