/*
 * Turns mention markup into an AnnotatedString: related concepts and users are indexed by prefixed
 * id, then one left-to-right scan copies plain text and replaces each known mention.
 */
package description

import ai.audit.DescriptionEntity
import ai.audit.MentionEntity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString


/**
 * The description with each `@{concept_<id>}` / `@{user_<id>}` of a related entity as "@name",
 * annotated "mention" with the id; unknown or unclosed markup stays as written.
 */
fun parseDescription(descriptionEntity: DescriptionEntity): AnnotatedString {
    val mentions = HashMap<String, MentionEntity>()
    // The prefixes keep a concept and a user with equal ids apart; a repeated id keeps the last
    // entity.
    descriptionEntity.relatedConcepts.filterIsInstance<MentionEntity>().forEach { mentions["concept_" + it.id] = it }
    descriptionEntity.relatedUsers.filterIsInstance<MentionEntity>().forEach { mentions["user_" + it.id] = it }
    val text = descriptionEntity.description
    return buildAnnotatedString {
        var at = 0
        while (at < text.length) {
            val open = text.indexOf("@{", at)
            // The closer is sought after the opener: in "a@{x}b", open 1 gives close 4 and key
            // "x", and at resumes at 5.
            val close = if (open == -1) -1 else text.indexOf("}", open + 2)
            if (close == -1) { append(text.substring(at)); break }
            append(text.substring(at, open))
            val entity = mentions[text.substring(open + 2, close)]
            if (entity == null) append(text.substring(open, close + 1))
            else { pushStringAnnotation("mention", entity.id); append("@" + entity.name); pop() }
            at = close + 1
        }
    }
}
