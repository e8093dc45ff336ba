/*
 * A navigation destination that carries one video's links, ids, initial text, concepts and size;
 * all fields except the description and concepts are nullable.
 */
package app.draft

import ai.audit.DescriptionEntity
import navigation.Destination

data class PublishVideo(
    val videoUrl: String?,
    val feedId: String?,
    val taskId: String?,
    val initialTitle: String?,
    val initialDescription: DescriptionEntity,
    val initialConcepts: List<Any?>,
    val coverUrl: String?,
    val initialDuration: Int?,
    val initialWidth: Int?,
    val initialHeight: Int?,
    val remixFeedId: String?,
) : Destination()
