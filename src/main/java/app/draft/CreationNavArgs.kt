package app.draft

import ai.audit.DescriptionEntity
import app.model.PublishCreationEntryConfig

/**
 * The arguments of the creation page (route publish/creation, NavDestinationContent kind 22), put
 * by PublishServiceImpl.showCreation and handed over through NavArgs' pending store.
 */
data class CreationNavArgs(
    val initialDescription: DescriptionEntity? = null,
    val initialConcepts: List<Any?>? = null,
    val hideUploadButton: Boolean = false,
    val source: String? = null,
    val isLandscape: Boolean? = null,
    val presetConfig: PublishCreationEntryConfig? = null,
)
