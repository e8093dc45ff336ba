/*
 * An event selecting a generated image by its UUID rather than by object.
 */
package imagegen

import java.util.UUID

public data class ImageSelected(
    val imageId: UUID,
) : ImageEvent()
