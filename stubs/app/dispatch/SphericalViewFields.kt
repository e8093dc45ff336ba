// Stands in for media3 SphericalGLSurfaceView's fields that its release runnable reads (private
// there, so reached by reflection): a = videoSurfaceListeners, g = surfaceTexture, h = surface.
package app.dispatch

import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView

private fun field(name: String) = SphericalGLSurfaceView::class.java.getDeclaredField(name).apply { isAccessible = true }

val SphericalGLSurfaceView.a: Any?
    get() = field("videoSurfaceListeners").get(this)

var SphericalGLSurfaceView.g: android.graphics.SurfaceTexture?
    get() = field("surfaceTexture").get(this) as android.graphics.SurfaceTexture?
    set(value) = field("surfaceTexture").set(this, value)

var SphericalGLSurfaceView.h: android.view.Surface?
    get() = field("surface").get(this) as android.view.Surface?
    set(value) = field("surface").set(this, value)
