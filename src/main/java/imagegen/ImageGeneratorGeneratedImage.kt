/*
 * Holds one generated image's preview URL plus a random UUID assigned at construction. Two images
 * with equal URLs therefore still differ under equals and hashCode.
 */
package imagegen

import java.util.UUID

public class ImageGeneratorGeneratedImage(
    public val previewURL: String?,
) {
    /**
     * A new value is drawn for each instance and never changes afterwards.
     */
    public val id: UUID = UUID.randomUUID()

    /** previewURL under the name the generator screen reads. */
    public val previewUrl: String? get() = previewURL

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageGeneratorGeneratedImage) return false
        if (id != other.id) return false
        if (previewURL != other.previewURL) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = id.hashCode()
        // A null URL hashes as 0, matching the null-safe comparison in equals.
        result = 31 * result + (previewURL?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "ImageGeneratorGeneratedImage(id=$id, previewURL=$previewURL)"
    }
}
