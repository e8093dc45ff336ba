/*
 * Turns a click into a ConceptSimple and opens it through
 * ConceptDetailViewModel.showConceptDetail, with kind choosing the input type and the filtering.
 * Kinds 0 and 2 ignore user mentions, kind 1 takes a ConceptSimple as it is, and other kinds
 * convert any mention. Every path returns Unit.
 */
package app.drafts2

import com.evbevio.sharedapi.ConceptSimple
import ai.audit.MentionEntity
import app.concept.ConceptDetailViewModel

/**
 * 概念点击处理
 */
class MentionConceptHandler(private val viewModel: ConceptDetailViewModel, private val kind: Int):
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {

        when (kind) {
            0 -> {
                // p1 must be a MentionEntity here, or the cast throws ClassCastException.
                val mentionEntity  = p1 as MentionEntity
                // Mentions of users are skipped, so nothing opens for them.
                if (!mentionEntity.isUser) {
                    val concept = ConceptSimple(
                        checkpointId= mentionEntity.id,
                        shortVer=mentionEntity.name,
                        posterUrl=mentionEntity.avatar,
                    )
                    viewModel.showConceptDetail(concept)
                }
                return Unit
            }

            1 -> {
                // p1 must already be a ConceptSimple.
                val concept = p1 as ConceptSimple
                viewModel.showConceptDetail(concept)
            }

            2 -> {
                val mentionEntity  = p1 as MentionEntity
                if (!mentionEntity.isUser) {
                    val concept = ConceptSimple(
                        checkpointId= mentionEntity.id,
                        shortVer=mentionEntity.name.ifEmpty { null },
                        posterUrl=mentionEntity.avatar,
                    )
                    viewModel.showConceptDetail(concept)
                }
                return Unit
            }

            else -> {
                // There is no isUser check here, so a user mention also opens concept detail with
                // the user's id and name.
                val mentionEntity  = p1 as MentionEntity
                val concept = ConceptSimple(
                    checkpointId= mentionEntity.id,
                    shortVer=mentionEntity.name.ifEmpty { null },
                    posterUrl=mentionEntity.avatar,
                )
                viewModel.showConceptDetail(concept)
            }
        }
        return Unit
    }
}
