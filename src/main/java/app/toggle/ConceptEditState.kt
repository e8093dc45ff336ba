package app.toggle

/**
 * The remote side of a toggle: sends the new selection and answers whether the server took it.
 */
interface ConceptEditState {
    suspend fun likeNotebook(id: String, selected: Boolean): Boolean
}
