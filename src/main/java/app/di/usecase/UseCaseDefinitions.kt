package app.di.usecase

import app.di.module.DiModule

/**
 * Module body: the use cases. Kind is the lambda kind SdkInitializer passes; every kind declares
 * into the [DiModule] it is given and returns Unit.
 */
class UseCaseDefinitions(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val module = (arg as DiModule).module
        return Unit
    }
}
