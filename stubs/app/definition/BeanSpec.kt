// Stands in for org.koin.core.definition.BeanDefinition (renamed), as built by the inlined `single { }`:
// (scope qualifier, primary type, qualifier, definition) with Kind.Singleton and no secondary types.
package app.definition

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

fun BeanSpec(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    qualifier: Qualifier?,
    definition: (Scope, ParametersHolder) -> Any?,
): BeanDefinition<Any?> = BeanDefinition(scopeQualifier, primaryType, qualifier, definition, Kind.Singleton, emptyList())
