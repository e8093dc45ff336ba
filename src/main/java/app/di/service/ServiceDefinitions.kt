package app.di.service

import app.di.module.DiModule
import app.analytics.AnalyticsService
import org.koin.core.module.dsl.singleOf

/**
 * Module body: the app's services (analytics, push, session). Kind is the lambda kind
 * SdkInitializer passes; every kind declares into the [DiModule] it is given and returns Unit.
 */
class ServiceDefinitions(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val module = (arg as DiModule).module
        module.singleOf(::AnalyticsService)
        return Unit
    }
}
