package app.feed2

import android.os.Handler
import android.os.Looper
import app.compose.FollowGuardAction
import app.compose.core.NavigationHelper
import app.compose2.CommentSkin
import app.events.EventChannels
import app.events.SettingsEvent
import app.settings.SettingsViewModel
import app.webview.WebViewUrls
import app.lazylist.w_2
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.DoubleReceivePluginKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.ClientPluginInstance
import io.ktor.client.plugins.api.CreatePluginUtilsKt
import io.ktor.client.plugins.cache.HttpCacheEntryKt
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.logging.LoggerJvmKt
import io.ktor.client.request.ClientUpgradeContent
import io.ktor.client.request.HttpRequestBuilder
import kotlin.random.Random
import navigation.MainThreadRunnable

/**
 * Picks a result by index. Most branches act for their side effect and return Unit, while index 14
 * and index 17 and above return a value.
 */
class IndexedAction(
    val index: Int
) : () -> Any? {
    /**
     * The view model is ignored; this constructor always sets index 12, which takes the navigation
     * branch below.
     */
    constructor(viewModel: SettingsViewModel) : this(12)

    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                Unit
            }

            2 -> {
                w_2(
                    IntArray(1) { 0 },
                    IntArray(1) { 0 }
                )
            }

            else -> {
                when (index) {
                    // All of these indices share one action: run MainThreadRunnable with arg 11
                    // against the current navigation reference.
                    1, 3, 5, 6, 8, 9, 10, 12, 15, 16 -> {
                        NavigationHelper.navControllerRef?.get()
                            ?.let { activity ->
                                val runnable =
                                    MainThreadRunnable(target = activity, arg = 11)
                                // Runs inline when already on the main thread and otherwise posts
                                // to the main looper. When the reference is null or cleared,
                                // nothing runs.
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    runnable.invoke()
                                } else {
                                    Handler(Looper.getMainLooper()).post {
                                        runnable.invoke()
                                    }
                                }
                            }
                        Unit
                    }

                    7 -> {
                        // Same main-thread rule as above, guarding the route to the business
                        // license settings screen.
                        NavigationHelper.navControllerRef?.get()
                            ?.let { navController ->
                                val action = FollowGuardAction(navController = navController,route = "profile/settings/business-license",isBottomNav = false)
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    action.invoke()
                                } else {
                                    Handler(Looper.getMainLooper()).post {
                                        action.invoke()
                                    }
                                }
                            }
                        Unit
                    }

                    4 -> {
                        val url = WebViewUrls.buildWebViewUrl(
                            url = "https://www.site.example/contributor-rules",
                            title = "规则说明",
                            conceptId = "141417",
                            section = "LEFT",
                            needShare = true
                        )
                        NavigationHelper.navigateTo(url = url)
                        Unit
                    }

                    11 -> {
                        Unit
                    }

                    13 -> {
                        // tryEmit does not suspend. It returns false and drops the event when the
                        // flow cannot take it.
                        EventChannels.events.tryEmit(SettingsEvent)
                        Unit
                    }

                    // The bound 2147418112 plus the offset 65536 equals Int.MAX_VALUE + 1, so the
                    // exclusive bound keeps the sum from overflowing.
                    14 -> {
                        // Random value in [65536, Int.MAX_VALUE]
                        Random.Default.nextInt(2147418112) + 65536
                    }

                    17 -> CommentSkin.LIGHT
                    18 -> HttpClientConfig.d()
                    19 -> OkHttpEngine.f()
                    20 -> DefaultRequest.DefaultRequestBuilder.b()
                    21 -> DoubleReceivePluginKt.b()
                    22 -> ClientPluginBuilder.a()
                    23 -> ClientPluginInstance.a()
                    24 -> CreatePluginUtilsKt.a()
                    25 -> HttpCacheEntryKt.a()
                    26 -> AcceptAllCookiesStorage.d()
                    27 -> LoggerJvmKt.a()
                    28 -> ClientUpgradeContent.a()
                    else -> HttpRequestBuilder.a()
                }
            }
        }
    }
}
