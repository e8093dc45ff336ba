/*
 * Action carrying a replacement DescriptionEntity, as a CharacterAction subtype.
 */
package app.concept.create

import com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity

data class UpdateDescriptionEntity(val entity: DescriptionEntity) : CharacterAction()
