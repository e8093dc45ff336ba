// Stands in for org.koin.core.definition.BeanDefinition (obfuscated), as built by the inlined
// `single { }`: (scope qualifier, primary type, qualifier, definition), Kind.Singleton.
package bm

import app.definition.BeanSpec
import org.koin.core.definition.BeanDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

fun a_2(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    qualifier: Qualifier?,
    definition: (Scope, ParametersHolder) -> Any?,
): BeanDefinition<Any?> = BeanSpec(scopeQualifier, primaryType, qualifier, definition)
