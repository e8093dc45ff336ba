/*
 * Connects a TextureView's surface lifecycle to a PlayerSession and to Compose states. When the
 * texture becomes available, it wraps it in a Surface, attaches the player, starts playback if
 * enabled, and publishes the session and the playing flag. When the texture is destroyed, it
 * detaches the player, releases the Surface and sets every state back to null.
 */
package app.preview

import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import android.view.TextureView
import androidx.compose.runtime.MutableState
import app.player.session.PlayerSession

/**
 * 层视频预览的SurfaceTextureListener：Surface可用时绑定并播放，销毁时解绑并释放
 */
class LayerSurfaceListener(private val surfaceState: MutableState<Surface?>,private val controller: PlayerSession,private val enabled: Boolean,private val sessionState: MutableState<PlayerSession?>, private val playingState: MutableState<Boolean?>,private val errorState: MutableState<in Nothing?>,private val readyState: MutableState<in Nothing?>):
    TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        // A new Surface is created on each availability, and the destroy callback releases it.
        val surface = Surface(texture)
        surfaceState.value = surface
        controller.attachAndMaybePlay(surface, enabled)
        sessionState.value =controller
        // playingState copies the enabled flag, not the player's reported state.
        playingState.value =enabled
        Log.d("MediaSession", "updateLayerFrame() sessionId=${controller.sessionId}")
    }
    /**
     * A size change only logs. The surface and the attachment stay as they are.
     */
    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        Log.d("MediaSession", "updateLayerFrame() sessionId=${controller.sessionId}")
    }
    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        // The player is detached before the Surface is released, so it stops drawing to a surface
        // that is going away.
        controller.detach2()
        surfaceState.value?.release()
        surfaceState.value = null
        sessionState.value = null
        playingState.value = null
        // Because errorState and readyState are typed MutableState<in Nothing?>, null is the only
        // value this class can write to them.
        errorState.value = null
        readyState.value = null
        // Returning true lets TextureView release the SurfaceTexture itself, and nothing should
        // render into it after this.
        return true
    }
    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
 }
