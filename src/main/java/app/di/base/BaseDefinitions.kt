package app.di.base

import app.di.module.DiModule

/**
 * Module body: the base of the container (dispatchers, scope, network client). Kind is the lambda
 * kind SdkInitializer passes; every kind declares into the [DiModule] it is given and returns
 * Unit.
 */
class BaseDefinitions(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val module = (arg as DiModule).module
        return Unit
    }
}
