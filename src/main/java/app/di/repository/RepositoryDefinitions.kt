package app.di.repository

import app.di.module.DiModule
import app.media2.DraftCache
import org.koin.core.module.dsl.singleOf

/**
 * Module body: the repositories and stores. Kind is the lambda kind SdkInitializer passes; every
 * kind declares into the [DiModule] it is given and returns Unit.
 */
class RepositoryDefinitions(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val module = (arg as DiModule).module
        module.singleOf(::DraftCache)
        return Unit
    }
}
