/*
 * Data for one character style card; its type is compared against selectedType to mark selection.
 */
package app.style

data class CharacterStyleItem(
    val type: String,
    val title: String,
    val imageURL: String?,
    val prompt: String,
)
