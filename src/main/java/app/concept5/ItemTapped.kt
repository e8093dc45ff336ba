/*
 * A ConceptAction that carries the followed-concept item it was created for.
 */
package app.concept5

internal data class ItemTapped(
    internal val item: FollowedConceptItem
) : ConceptAction()
