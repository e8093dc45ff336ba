package app.concept.create

/**
 * The type a concept is created as; code is its type label id on the server (a label id with no
 * matching type reads as CUSTOM).
 */
enum class ConceptType(val code: Int) {
    CHARACTER(1),
    WORLD(2),
    CUSTOM(3),
}
