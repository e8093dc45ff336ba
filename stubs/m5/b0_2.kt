// Stands in for androidx.media3.exoplayer.ExoPlayerImpl (R8 name m5.b0_2), built from an m5.k: an
// ExoPlayer handing every call on to the player the builder built; m.a = listeners.add, u = its clock
// (u.a(looper, callback) = createHandler), s = its application looper; setVideoOutput(null) clears the
// video surface, updatePlayWhenReady(reason, playWhenReady) sets playWhenReady (both private there).
package m5

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class b0_2 private constructor(@JvmField val real: ExoPlayer) : ExoPlayer by real {
    constructor(builder: k) : this(builder.real.build())

    @JvmField
    val m = Listeners(real)

    @JvmField
    val u = ClockRef()

    val s: android.os.Looper get() = real.applicationLooper

    fun setVideoOutput(output: Any?) {
        if (output == null) real.clearVideoSurface() else real.setVideoSurface(output as android.view.Surface)
    }

    fun updatePlayWhenReady(reason: Int, playWhenReady: Boolean) {
        real.playWhenReady = playWhenReady
    }

    class ClockRef {
        fun a(looper: android.os.Looper, callback: android.os.Handler.Callback?): androidx.media3.common.util.HandlerWrapper =
            androidx.media3.common.util.Clock.DEFAULT.createHandler(looper, callback)
    }

    class Listeners(private val player: ExoPlayer) {
        fun a(listener: Player.Listener) = player.addListener(listener)
    }
}
