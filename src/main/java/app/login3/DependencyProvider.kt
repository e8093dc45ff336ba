/*
 * Turns an integer kind into a value, a new instance or an action, so one function type can stand
 * in for many different default or factory lambdas. Each invoke runs the chosen branch again. Some
 * branches return shared objects, some build fresh instances, some navigate to the privacy policy
 * on the main thread, and kinds 11, 12 and 23 throw. Kinds 21 and 22 wrap a Koin object in a
 * ContextHolder together with a nested provider of kind 20 or 19, which reads the same Koin
 * context again when it is invoked.
 */
package app.login3

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.account2.CancelAccountDialogs
import app.account2.PageViewModel
import app.compose.core.NavigationHelper
import app.ui.gesture.gestureThreshold
import com.evbevio.sharedapi.FeedDetail
import defaults.DefaultValue
import di.ContextHolder
import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import network.ApiClient
import org.koin.core.context.GlobalContext
import platform.LocalPlatform
import platform.defaultPlatformValue
import style.DefaultStyle
import style.LocalStyle
import style.StyleConfig
import style.StyleSpec
import videofeed.apimodels.CommentDetailSerializer
import videofeed.apimodels.CommentMediaSerializer

/**
 * 按 kind 返回对应的值或执行对应的操作
 */
class DependencyProvider(private val kind: Int) : () -> Any? {
   /**
    * The argument is ignored, and kind 4 is always chosen, which is the privacy-policy navigation
    * branch.
    */
   constructor(d: PageViewModel):this(4)
      override fun invoke(): Any? = when (kind) {
         0 -> {
            // The controller is looked up on every call; if the reference or its target is absent,
            // nothing happens and Unit is still returned.
            val nav = NavigationHelper.navControllerRef?.get()
            if (nav != null) {
               val action = { NavigationHelper.navigateToPrivacyPolicy(nav) }
               // 在主线程执行，非主线程时切换到主线程
               if (Looper.myLooper() == Looper.getMainLooper()) { action() } else { Handler(Looper.getMainLooper()).post { action() } }
            }
            Unit
         }
         1 -> {
            val nav = NavigationHelper.navControllerRef?.get()
            if (nav != null) {
               val action = { NavigationHelper.navigateToPrivacyPolicy(nav) }
               if (Looper.myLooper() == Looper.getMainLooper()) { action() } else { Handler(Looper.getMainLooper()).post { action() } }
            }
            Unit
         }
         2 -> DefaultValue
         // The property is read and then discarded; the branch's result is Unit.
         3 -> { CancelAccountDialogs.stable; Unit }
         4 -> {
            val nav = NavigationHelper.navControllerRef?.get()
            if (nav != null) {
               val action = { NavigationHelper.navigateToPrivacyPolicy(nav) }
               if (Looper.myLooper() == Looper.getMainLooper()) { action() } else { Handler(Looper.getMainLooper()).post { action() } }
            }
            Unit
         }
         // LocalStyle is evaluated and discarded, and DefaultStyle is the value returned.
         5 -> { LocalStyle; DefaultStyle }
         6 -> StyleConfig()
         7 -> StyleSpec(0)
         8 -> Dispatchers.IO
         9 -> { LocalPlatform; null }
         10 -> defaultPlatformValue
         // These throwing kinds suit defaults for composition locals that must be supplied higher
         // in the tree, so a missing provider fails loudly.
         11 -> throw IllegalStateException("LocalTabSelectState 未提供：请在 App/Main 层使用 CompositionLocalProvider 注入")
         12 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
         // A new HttpClient and ApiClient are created on each invoke, so separate calls never
         // share a client.
         13 -> { val client = HttpClient(); ApiClient(client) }
         14 -> false
         15 -> { gestureThreshold; true }
         16 -> {
            val nav = NavigationHelper.navControllerRef?.get()
            if (nav != null) {
               val action = { NavigationHelper.navigateToPrivacyPolicy(nav) }
               if (Looper.myLooper() == Looper.getMainLooper()) { action() } else { Handler(Looper.getMainLooper()).post { action() } }
            }
            Unit
         }
         // Each call yields a new MutableState, so two holders built from this kind do not share
         // state.
         17 -> mutableStateOf(true)
         18 -> mutableStateOf("")
         // GlobalContext.get() throws when Koin has not been started, so kinds 19 to 22 require
         // Koin to be running first.
         19 -> { val koinApp = GlobalContext.get(); koinApp.scopeRegistry.rootScope }
         20 -> { val koinApp = GlobalContext.get(); koinApp }
         // The nested kind-20 provider lets the holder fetch the Koin instance again later instead
         // of only keeping this one.
         21 -> { val koinApp = GlobalContext.get(); ContextHolder(koinApp, DependencyProvider(20)) }
         22 -> { val koinApp = GlobalContext.get(); ContextHolder(koinApp.scopeRegistry.rootScope, DependencyProvider(19)) }
         23 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
         // Kinds 25 and 27 give the same serializer, and any kind above 28 or below 0 falls
         // through to a list-of-String serializer.
         24 -> ListSerializer(CommentMediaSerializer)
         25 -> ListSerializer(CommentDetailSerializer)
         26 -> ListSerializer(FeedDetail.serializer())
         27 -> ListSerializer(CommentDetailSerializer)
         28 -> ListSerializer(String.serializer())
         else -> ListSerializer(String.serializer())
      }
  
}
