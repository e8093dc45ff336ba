package app.concept5

/** What the followed-concept row sends when a tapped concept's detail is not cached yet (ItemTapped, from ConceptDetailAction). */
abstract class ConceptAction
