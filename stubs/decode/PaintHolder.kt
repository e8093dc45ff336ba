// Stands in for coil3.decode.ExifUtils.paint (internal in Coil; renamed decode.PaintHolder): the paint the
// rotated or flipped bitmap is drawn with, Paint(ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG) as in Coil.
package decode

import android.graphics.Paint

object PaintHolder {
    @JvmField
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
}
