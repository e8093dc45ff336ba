// Stands in for Koin's Scope.get(clazz, qualifier, parameters) under the renamed member resolve, as the
// factory kinds of app.ui.lambdas.SwitchLambda call it.
package app.ui.lambdas

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

fun Scope.resolve(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any? =
    get(clazz, qualifier, parameters)
