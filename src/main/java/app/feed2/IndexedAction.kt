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
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.Logger
import io.ktor.util.Attributes
import io.ktor.util.date.GMTDate
import io.ktor.util.date.getTimeMillis
import io.ktor.util.logging.KtorSimpleLogger
import io.ktor.utils.io.ByteChannel
import okhttp3.OkHttpClient
import kotlin.random.Random
import n7.k as MainThreadRunnable

/**
 * Picks a result by index. Most branches act for their side effect and return Unit, while index 14
 * and index 17 and above return a value. Its Java callers hold it under the Function0 names
 * ZeroArgCallback and zj.a_2 too.
 */
class IndexedAction(
    val index: Int
) : () -> Any?, app.callbacks2.ZeroArgCallback, zj.a_2<Any?> {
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
                // rememberLazyStaggeredGridState's initial state (R8 name w_2), first item 0 at
                // offset 0.
                LazyStaggeredGridState(0, 0)
            }

            else -> {
                when (index) {
                    // All of these indices share one action: run MainThreadRunnable with arg 11
                    // against the current navigation reference.
                    1, 3, 5, 6, 8, 9, 10, 12, 15, 16 -> {
                        NavigationHelper.navControllerRef?.get()
                            ?.let { activity ->
                                val runnable =
                                    MainThreadRunnable(activity, 11)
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
                                val action = FollowGuardAction(navController, "profile/settings/business-license", false)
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
                            // The web page route carries no concept id ("141417") or share flag;
                            // the section is the close button's side.
                            closePos = "LEFT"
                        )
                        NavigationHelper.navigateTo(url)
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
                    // 18 to 29 are Ktor's own no-argument lambdas (R8 merged them here): the
                    // plugin list of HttpClientConfig.install, OkHttpEngine's client prototype, the
                    // capability maps of setCapability, the SaveBody logger, the empty onClose and
                    // createConfiguration defaults, cacheExpires' fallback date, the cookie clock,
                    // Logger.ANDROID and ClientUpgradeContent's channel.
                    18 -> Attributes(concurrent = true)
                    19 -> OkHttpClient.Builder().build()
                    20 -> mutableMapOf<Any, Any>()
                    21 -> KtorSimpleLogger("io.ktor.client.plugins.SaveBody")
                    22 -> Unit
                    23 -> Unit
                    24 -> Unit
                    25 -> GMTDate()
                    26 -> getTimeMillis()
                    27 -> Logger.ANDROID
                    28 -> ByteChannel()
                    else -> mutableMapOf<Any, Any>()
                }
            }
        }
    }
}
