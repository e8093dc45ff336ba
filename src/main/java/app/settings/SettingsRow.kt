/*
 * Describes one settings row. The public constructor gives each row a random UUID id, no trailing
 * text, the NORMAL kind and a chevron.
 */
package app.settings

import java.util.UUID

data class SettingsRow private constructor(
    val id: String,
    val iconResId: Int,
    val title: String,
    val trailingText: String?,
    val kind: CommentCreateRequestCompanion,
    val showChevron: Boolean
) {
    constructor(iconResId: Int, title: String) : this(
        UUID.randomUUID().toString(),
        iconResId,
        title,
        null,
        CommentCreateRequestCompanion.NORMAL,
        true
    )
}
