// Stands in for androidx.media3.exoplayer.ExoPlayer.Builder (R8 name m5.k): v = buildCalled, real =
// the builder m5.b0_2 builds from.
package m5

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

class k(context: Context) {
    @JvmField
    val real = ExoPlayer.Builder(context)

    @JvmField
    var v = false
}
