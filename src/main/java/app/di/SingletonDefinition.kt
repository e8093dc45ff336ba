/*
 * Turns an index into a Koin definition body: each call builds a new instance of the type the
 * index picks, and reads neither the scope nor the parameters.
 */
package app.di

import app.data.ConceptApi
import app.data.ConceptRepository
import app.detail.DetailRepository
import app.like.LikeCenterApi
import app.like.LikeCenterRepository
import app.store.ConceptStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definitions of the singletons that DispatchFunction 6 registers; the number picks the type.
 */
class SingletonDefinition(val index: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        // Any index outside 2 to 6, such as 0 or 7, falls through to DetailRepository.
        return when (index) {
            2 -> ConceptApi()
            3 -> ConceptRepository()
            4 -> LikeCenterApi()
            5 -> LikeCenterRepository()
            6 -> ConceptStore()
            else -> DetailRepository()
        }
    }
}
