/*
 * Holds every editable field of a concept form in an immutable data class, so an edit produces a
 * copy. The defaults give a CHARACTER-typed form with no id, no avatar, no reference, no task ids
 * and no generated images.
 */
package app.concept.create

import com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity

data class CreateInfoFormState(
    val conceptId: String? = null,
    val name: String = "",
    val descriptionEntity: DescriptionEntity = DescriptionEntity("", listOf(), listOf()),
    val selectedType: ConceptType? = ConceptType.CHARACTER,
    val customTypeName: String = "",
    val avatarURL: String? = null,
    val useAvatarAsReference: Boolean = true,
    val referenceURL: String? = null,
    val loreNotes: String = "",
    val relatedConceptIds: List<String> = listOf(),
    val imageTaskId: String? = null,
    val imagePrompt: String = "",
    val imageReferenceURL: String? = null,
    val imageGeneratedImageURLs: List<String> = listOf(),
    val avatarTaskId: String? = null,
    val avatarPrompt: String = "",
    val avatarReferenceURL: String? = null,
    val avatarGeneratedImageURLs: List<String> = listOf(),
    val autoVideo: Int = 1,
) {
    /**
     * Trims on each read and is never stored, so "  Robot " reads as "Robot" while customTypeName
     * keeps the spaces.
     */
    val trimmedCustomTypeName: String
        get() = customTypeName.trim()
}
