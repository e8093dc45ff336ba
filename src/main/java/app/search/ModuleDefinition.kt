/*
 * Acts as one two-argument function whose branch is fixed by definitionId at construction. Most
 * ids are Koin definitions: they take a Scope and ParametersHolder, resolve dependencies from the
 * scope with get, and return a new instance. Ids 0, 11 and 26 are composable restart callbacks:
 * they take a Composer and an int, call a screen's content again and return Unit. Id 25 takes an
 * index and a ListEntry and returns the entry's key. Id 21 takes a Boolean and a nullable String
 * and returns Unit.
 */
package app.search

import account.UserSessionStore
import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import apiaccess.ApiProvider
import app.config.ApiClientHolder
import app.config.NetworkConfig
import app.config.NetworkService
import appstate.AppStateStore
import cache.CacheManager
import callbacks.NetworkCallback
import com.evbevio.zaoci.Video3Application
import components.ContentScreen
import config.RemoteConfigRepository
import database.AppDatabase
import database.LocalRepository
import app.media2.AppEnvironment
import env.AppLifecycleTracker
import env.NetworkMonitor
import env.PreferencesStore
import events.EventBus
import feature.FeatureService
import feed.FeedRepository
import imaging.ImageLoaderProvider
import kotlinx.coroutines.launch
import listing.ListEntry
import onboarding.OnboardingManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import playback.PlaybackController
import preload.PreloadManager
import providers.ClientHeaderProvider
import searchhistory.SearchHistoryStore
import session.SessionManager
import sessionlisteners.SessionObserver
import settings.SettingsRepository
import share.ShareHelper
import sync.SyncRepository
import tasks.BackgroundTask
import transfer.TransferManager
import userheaders.UserHeaderProvider
import userlist.UserListScreen
import util.SessionExpiryHandler

/**
 * Dependency definitions and composable restart callbacks, selected by [definitionId].
 */
class ModuleDefinition(private val definitionId: Int) : (Any?, Any?) -> Any? {

    /**
     * The arity argument is discarded, so only definitionId chooses the branch.
     */
    constructor(arity: Int, definitionId: Int) : this(definitionId)

    /**
     * Each branch casts its arguments first, so a call with the wrong argument types throws
     * ClassCastException before anything is built.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (definitionId) {
        0 -> {
            first as Composer
            second as Int
            // Passes updateChangedFlags(1) instead of the incoming int, so every restart calls
            // content with that same flag value.
            SearchPageScreen.content(updateChangedFlags(1), first)
            Unit
        }

        1 -> {
            first as Scope
            second as ParametersHolder
            AppStateStore()
        }

        2 -> {
            first as Scope
            second as ParametersHolder
            SessionManager()
        }

        3 -> {
            first as Scope
            second as ParametersHolder
            // Makes the scope resolve SessionManager before SessionObserver is created.
            first.get<SessionManager>()
            SessionObserver()
        }

        4 -> {
            first as Scope
            second as ParametersHolder
            ImageLoaderProvider()
        }

        5 -> {
            first as Scope
            second as ParametersHolder
            FeatureService()
        }

        // Ids 5 through 9 each construct a separate FeatureService with no arguments.
        6 -> {
            first as Scope
            second as ParametersHolder
            FeatureService()
        }

        7 -> {
            first as Scope
            second as ParametersHolder
            FeatureService()
        }

        8 -> {
            first as Scope
            second as ParametersHolder
            FeatureService()
        }

        9 -> {
            first as Scope
            second as ParametersHolder
            FeatureService()
        }

        10 -> {
            first as Scope
            second as ParametersHolder
            PlaybackController()
        }

        11 -> {
            first as Composer
            second as Int
            UserListScreen.content(updateChangedFlags(1), first)
            Unit
        }

        12 -> {
            first as Scope
            second as ParametersHolder
            val sessionStore = first.get<UserSessionStore>()
            val context = first.get<Context>()
            val url = AppEnvironment.current().baseUrl
            Log.i("Env", "Environment: " + AppEnvironment.current().name + ", url: " + url)
            // Each header name maps to a provider object rather than a fixed string. The user id
            // and token providers both receive the session store resolved above.
            val headers = mapOf(
                "X-Client-Type" to ClientHeaderProvider(4),
                "X-Client-Device-Id" to ClientHeaderProvider(5),
                "X-User-Id" to UserHeaderProvider(sessionStore, 0),
                "X-Token" to UserHeaderProvider(sessionStore, 1),
            )
            val expiryHandler = SessionExpiryHandler(sessionStore, first, context, 26)
            // Bundles the base URL, the header providers and the expiry handler, which was also
            // given the scope and the context.
            val config = NetworkConfig(url, headers, expiryHandler)
            val callback = NetworkCallback(18)
            NetworkService(config, context, callback)
        }

        13 -> {
            first as Scope
            second as ParametersHolder
            val api = first.get<ApiClientHolder>()
            val provider = ApiProvider(7, api)
            val context = first.get<Context>()
            TransferManager(context, provider)
        }

        14 -> {
            first as Scope
            second as ParametersHolder
            PreferencesStore(first.get<Context>())
        }

        15 -> {
            first as Scope
            second as ParametersHolder
            NetworkMonitor()
        }

        16 -> {
            first as Scope
            second as ParametersHolder
            AppLifecycleTracker()
        }

        17 -> {
            first as Scope
            second as ParametersHolder
            val context = first.get<Context>()
            AppDatabase(context)
        }

        18 -> {
            first as Scope
            second as ParametersHolder
            // Resolving this needs an AppDatabase definition in the scope, such as the one at id
            // 17.
            val database = first.get<AppDatabase>()
            LocalRepository(database)
        }

        19 -> {
            first as Scope
            second as ParametersHolder
            val context = first.get<Context>()
            CacheManager(context)
        }

        20 -> {
            first as Scope
            second as ParametersHolder
            val context = first.get<Context>()
            // Needs the CacheManager definition (id 19) as well as the Context.
            val cacheManager = first.get<CacheManager>()
            PreloadManager(context, cacheManager)
        }

        21 -> {
            first as Boolean
            second as String?
            Video3Application.instance
            Unit
        }

        22 -> {
            first as Scope
            second as ParametersHolder
            val api = first.get<ApiClientHolder>()
            val eventBus = first.get<EventBus>()
            FeedRepository(api, eventBus)
        }

        23 -> {
            first as Scope
            second as ParametersHolder
            val api = first.get<ApiClientHolder>()
            val repository = SyncRepository(api)
            // Start the background job only once
            if (repository.job == null) {
                // The job is launched in the repository's own scope and kept in job, so the null
                // check sees it on any later pass over this repository.
                repository.job = repository.scope.launch(block = BackgroundTask(repository, null, 14))
            }
            repository
        }

        24 -> {
            first as Scope
            second as ParametersHolder
            val api = first.get<ApiClientHolder>()
            val settings = first.get<SettingsRepository>()
            RemoteConfigRepository(api, settings)
        }

        25 -> {
            first as Int
            // The index in first is ignored, so the key depends only on the entry. For example,
            // the same entry at positions 0 and 5 yields the same key.
            val item = second as ListEntry
            item.key
        }

        26 -> {
            first as Composer
            second as Int
            ContentScreen.content(updateChangedFlags(1), first)
            Unit
        }

        27 -> {
            first as Scope
            second as ParametersHolder
            SearchHistoryStore()
        }

        28 -> {
            first as Scope
            second as ParametersHolder
            // Uses Koin's androidContext() rather than get<Context>(), which requires the Android
            // context to be registered with the Koin application.
            val context = first.androidContext()
            ShareHelper(context)
        }

        else -> {
            first as Scope
            second as ParametersHolder
            // Any id not matched above, including negative ones, lands here and needs a
            // PreferencesStore (id 14) in the scope.
            OnboardingManager(first.get<PreferencesStore>())
        }
    }
}
