package app.concept.create

/**
 * What the concept editor screen hands to ImageGenViewModel.handleEvent: the editor's events
 * (CharacterEditorKt), the form edits (CharacterAction), the cropper's result (CropEvent) and the
 * screen's plain requests below (ActionDispatcher's kinds).
 */
typealias ImageGenAction = CharacterEditorKt

/** A form edit: custom type name, lore notes, description. */
abstract class CharacterAction : CharacterEditorKt()

/** The cropper's result. */
abstract class CropEvent : CharacterEditorKt()

/** What a picked image is cropped for: the avatar or the reference image. */
enum class CropPurpose { AVATAR, REFERENCE }

object DialogOpened : CharacterEditorKt()
object DialogClosed : CharacterEditorKt()
object AvatarUrlRequested : CharacterEditorKt()
object PickerOpened : CharacterEditorKt()
object PickerClosed : CharacterEditorKt()
object ReferenceUrlRequested : CharacterEditorKt()
object ShowPreviewRequested : CharacterEditorKt()
object ResetRequested : CharacterEditorKt()
object ConfirmTypeName : CharacterEditorKt()
object SubmitRequested : CharacterEditorKt()
object BackRequested : CharacterEditorKt()
