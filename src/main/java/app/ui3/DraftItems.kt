package app.ui3

import ai.audit.DescriptionEntity
import ai.audit.MentionEntity
import apimodels4.AiVideoTask
import app.draft.Completed
import app.draft.DraftItem
import app.draft.Failed
import app.draft.Generating

/**
 * One task of ai/video/list as a draft: a video means Completed, an error code or tip Failed,
 * neither Generating. The title shows each @{concept_id} as @name (as DraftManager.onDraftTaskCreated
 * does); the list carries no creation time, so createdAt is 0.
 */
fun toDraftItem(task: AiVideoTask): DraftItem {
    val input = task.input
    val result = task.result
    val concepts = input.related.atConcepts.orEmpty()
    var title = input.desc
    for (concept in concepts) {
        val name = concept.name ?: continue
        title = title.replace("@{concept_${concept.conceptId}}", "@$name")
    }
    val state = when {
        result.video != null -> Completed(result.video, result.video.cover.orEmpty())
        result.errorCode != null || result.errorTip != null -> Failed(result.errorTip)
        else -> Generating()
    }
    return DraftItem(
        task.taskId,
        title,
        DescriptionEntity(input.desc, concepts.map { MentionEntity(it.conceptId, it.name ?: "", it.avatar, false, false) }, emptyList()),
        0L,
        state,
        concepts,
        input.remixFeedId,
        input.source,
        input.remixVideo,
        input.remixVideo?.url,
        result.errorCode,
        input.aspectRatio
    )
}
