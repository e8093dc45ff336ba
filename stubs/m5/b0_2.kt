// Stands in for androidx.media3.exoplayer.ExoPlayerImpl (R8 name m5.b0_2), built from an m5.k: an
// ExoPlayer handing every call on to the player the builder built; m.a = listeners.add, u = its clock
// (u.a(looper, callback) = createHandler), s = its application looper; setVideoOutput(null) clears the
// video surface, updatePlayWhenReady(reason, playWhenReady) sets playWhenReady (both private there).
// The state its playback-info update reads (private there, so plain): H = pendingOperationAcks, I/J =
// the pending discontinuity reason and flag, f0 = playbackInfo, p = the media source holders' snapshots,
// o = a scratch period, g0/h0 = the masked window index and position, r = its analytics collector, E =
// its listeners; A() = the current window index, V(...) = updatePlaybackInfo (keeps the new info).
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

    @JvmField
    var H = 0

    @JvmField
    var I = 0

    @JvmField
    var J = false

    lateinit var f0: z0_2

    @JvmField
    val p: MutableList<z_2> = ArrayList()

    @JvmField
    val o = e5.l0_2()

    @JvmField
    var g0 = -1

    @JvmField
    var h0 = 0L

    @JvmField
    val r = n5.f_2()

    @JvmField
    var E: Any? = null

    fun A(): Int = real.currentMediaItemIndex

    fun V(info: z0_2, timelineChangeReason: Int, positionDiscontinuity: Boolean, discontinuityReason: Int, discontinuityPositionUs: Long, oldWindowIndex: Int) {
        f0 = info
    }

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
