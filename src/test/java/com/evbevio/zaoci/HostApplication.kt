package com.evbevio.zaoci

import android.content.Context
import app.media2.AppEnvironment
import backend.BackendServer

/** Video3Application pointed at the backend stand-in, which it starts first on 127.0.0.1. */
class HostApplication : Video3Application() {
    override fun onCreate() {
        AppEnvironment.prefs = getSharedPreferences("app_environment_prefs", Context.MODE_PRIVATE)
        AppEnvironment.switchTo("local", BackendServer.start())
        super.onCreate()
    }
}
