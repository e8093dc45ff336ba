/*
 * Pairs a picked image URI with the crop purpose it is for.
 */
package app.concept.create

import android.net.Uri

data class OnImagePicked(
    val uri: Uri,
    val purpose: CropPurpose
) : CharacterEditorKt()
