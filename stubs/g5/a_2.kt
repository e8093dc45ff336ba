// Stands in for androidx.media3.common.text.Cue.Builder (R8 name g5.a_2), wrapping the real one: a = text,
// b = bitmap (the builder has no way to clear one, so a null leaves it), j = textSizeType, k = textSize.
package g5

import android.graphics.Bitmap
import androidx.media3.common.text.Cue

class a_2(@JvmField val real: Cue.Builder) {
    var a: CharSequence?
        get() = real.text
        set(value) { real.setText(value ?: "") }
    var b: Bitmap?
        get() = real.bitmap
        set(value) { if (value != null) real.setBitmap(value) }
    var j: Int
        get() = real.textSizeType
        set(value) { real.setTextSize(real.textSize, value) }
    var k: Float
        get() = real.textSize
        set(value) { real.setTextSize(value, real.textSizeType) }
}
