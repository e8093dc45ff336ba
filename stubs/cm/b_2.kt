// Stands in for org.koin.core.error.NoDefinitionFoundException (R8 name cm.b_2).
package cm

typealias b_2 = org.koin.core.error.NoDefinitionFoundException
