// Stands in for material3's switch sizes under the renamed name theme.Dimens (internal tokens there),
// in dp: sizeStart = the pressed handle's width, sizeEnd = the track outline's width.
package theme

object Dimens {
    @JvmField val sizeStart = 28.0f
    @JvmField val sizeEnd = 2.0f
}
