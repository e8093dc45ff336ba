package app.media2

/**
 * Handles the text of the association panel (SuspendWorker kind 0): gives whether the text was
 * handled.
 */
interface TextAssociationHelper {
    suspend fun handleTextAssociation(): Boolean
}
