// Stands in for androidx.media3.exoplayer.ExoPlayerImpl (R8 name m5.b0_2), built from an m5.k: an
// ExoPlayer handing every call on to the player the builder built; m.a = listeners.add.
package m5

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class b0_2 private constructor(@JvmField val real: ExoPlayer) : ExoPlayer by real {
    constructor(builder: k) : this(builder.real.build())

    @JvmField
    val m = Listeners(real)

    class Listeners(private val player: ExoPlayer) {
        fun a(listener: Player.Listener) = player.addListener(listener)
    }
}
