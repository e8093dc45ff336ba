package app.di.component

import app.di.module.DiModule
import app.media2.EventChannelHolder
import app.ui.event.UiEventSender
import org.koin.core.module.dsl.singleOf

/**
 * Module body: the shared UI components and event channels. Kind is the lambda kind
 * SdkInitializer passes; every kind declares into the [DiModule] it is given and returns Unit.
 */
class ComponentDefinitions(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val module = (arg as DiModule).module
        module.singleOf(::EventChannelHolder)
        module.singleOf(::UiEventSender)
        return Unit
    }
}
