package ai.audit

/**
 * An edit the description editor applies to its rich text (MappingCollector turns each into an
 * editor command): typed text, or a mention of a concept or user.
 */
sealed class EditAction

data class InsertText(val text: String) : EditAction()

data class InsertMention(val entity: MentionEntity) : EditAction()
