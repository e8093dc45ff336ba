// Stands in for org.koin.core.scope.Scope (R8 name km.a_2).
package km

typealias a_2 = org.koin.core.scope.Scope
