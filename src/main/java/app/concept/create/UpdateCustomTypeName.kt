/*
 * Action carrying a new custom type name, as a CharacterAction subtype.
 */
package app.concept.create

data class UpdateCustomTypeName(val name: String) : CharacterAction()
