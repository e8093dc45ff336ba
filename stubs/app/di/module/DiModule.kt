// Stands in for org.koin.core.module.Module (renamed): declare/register/a = indexPrimaryType,
// eagerFactories = eagerInstances.
@file:OptIn(KoinInternalApi::class)

package app.di.module

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

class DiModule(val module: Module = Module()) {
    val eagerFactories get() = module.eagerInstances

    fun declare(factory: InstanceFactory<*>) = module.indexPrimaryType(factory)

    fun register(factory: InstanceFactory<*>) = module.indexPrimaryType(factory)

    fun a(factory: InstanceFactory<*>) = module.indexPrimaryType(factory)
}
