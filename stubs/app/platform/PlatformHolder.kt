// Stands in for OkHttp's okhttp3.internal.platform.Platform (its get() as a holder); log(level, message, error).
package app.platform

class PlatformHolder {
    fun log(level: Int, message: String, t: Throwable?) {
        java.util.logging.Logger.getLogger("OkHttp").log(if (level == 5) java.util.logging.Level.WARNING else java.util.logging.Level.INFO, message, t)
    }

    companion object {
        @JvmField val platform = PlatformHolder()
    }
}
