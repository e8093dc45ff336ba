// Stands in for Expo's host glue (expo.modules: ReactNativeHostWrapper, ApplicationLifecycleDispatcher); no Expo module is installed, so it adds no package and no lifecycle listener.
package expo.modules

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.runtime.ReactHostImpl

/** The app's host, as Expo wraps it: the same settings and packages. */
class ReactNativeHostWrapper(application: Application, private val host: ReactNativeHost) : ReactNativeHost(application) {
    override fun getJSMainModuleName(): String = host.getJSMainModuleName()
    override fun getUseDeveloperSupport(): Boolean = host.getUseDeveloperSupport()
    override fun getPackages(): List<ReactPackage> = host.getPackages()

    companion object {
        @Volatile private var reactHost: ReactHostImpl? = null

        /** The application's one React host (made on the first call, as React Native's default host is). */
        @JvmStatic
        fun createReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost = synchronized(this) {
            reactHost?.takeIf { it.context === context.applicationContext }
                ?: ReactHostImpl(context.applicationContext) { reactNativeHost.getPackages() }.also { reactHost = it }
        }
    }
}

object ApplicationLifecycleDispatcher {
    @JvmStatic fun onApplicationCreate(@Suppress("UNUSED_PARAMETER") application: Application) {}

    @JvmStatic fun onConfigurationChanged(@Suppress("UNUSED_PARAMETER") application: Application, @Suppress("UNUSED_PARAMETER") newConfig: Configuration) {}
}
