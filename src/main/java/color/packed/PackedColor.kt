/*
 * Holds a colour as four channel values, a colour-space id, optional float components and a
 * colour-space description. Two colours are equal only when all of these match, with the component
 * arrays compared by content.
 */
package color.packed

import model.ColorSpaceInfo

internal class PackedColor(
    val red: Long,
    val green: Long,
    val blue: Long,
    val alpha: Long,
    val colorSpaceId: Long,
    val components: FloatArray?,
    val colorSpace: ColorSpaceInfo
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackedColor || this::class != other::class) return false

        if (red != other.red) return false
        if (green != other.green) return false
        if (colorSpaceId != other.colorSpaceId) return false
        if (blue != other.blue) return false
        if (alpha != other.alpha) return false
        // Both arrays null counts as equal and only one null as unequal; otherwise contents are
        // compared element by element rather than by identity.
        if (components == null) { if (other.components != null) return false } else {
            if (!components.contentEquals(other.components)) return false
        }
        return colorSpace == other.colorSpace
    }

    /**
     * Mirrors equals field for field; contentHashCode makes arrays with equal contents hash alike,
     * and a null array adds 0.
     */
    override fun hashCode(): Int {
        var result = red.hashCode()
        result = result*31 + green.hashCode()
        result = result*31 + colorSpaceId.hashCode()
        result = result*31 + blue.hashCode()
        result = result*31 + alpha.hashCode()
        result = result*31 + (components?.contentHashCode() ?: 0)
        result = result*31 + colorSpace.hashCode()
        return result
    }
}
