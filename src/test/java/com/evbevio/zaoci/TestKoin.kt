package com.evbevio.zaoci

import android.content.Context
import app.config.ApiClientHolder
import app.config.NetworkConfig
import app.config.NetworkService
import app.login.LoginServiceImpl
import app.login2.LoginRepository
import app.media2.DraftCache
import app.selroza.service.SelroZaServiceImpl
import app.share.ShareService
import backend.BackendServer
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import userheaders.UserHeaderProvider

/**
 * The Koin set-up the view-model tests share: the backend stand-in, the network client (with the stored
 * login's X-User-Id header when [userHeader]), the draft cache and the login and selroza services, plus [extra].
 */
object TestKoin {
    fun start(userHeader: Boolean = true, extra: Module.() -> Unit = {}) {
        val url = BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        val headers = if (userHeader) mapOf("X-User-Id" to UserHeaderProvider(LoginRepository, 0)) else emptyMap()
        startKoin {
            modules(module {
                single<Context> { app }
                single { DraftCache(app) }
                single { NetworkService(NetworkConfig(url, headers, { _, _ -> null }), app, { emptyList() }) } bind ApiClientHolder::class
                single { LoginRepository }
                single { LoginServiceImpl() }
                single { SelroZaServiceImpl(get(), get()) }
                single { ShareService(5) }
                extra()
            })
        }
    }

    fun stop() {
        BackendServer.stop()
        stopKoin()
    }
}
