// Stands in for org.koin.core.registry.ScopeRegistry.Companion (renamed): the root scope qualifier,
// "_root_" (Koin keeps its own copy internal; qualifiers compare by value).
package app.registry

import org.koin.core.qualifier.StringQualifier

object ScopeRoot {
    val rootQualifier = StringQualifier("_root_")
}
