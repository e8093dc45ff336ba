// Stands in for org.koin.core.parameter.ParametersHolder (R8 name gm.a_2).
package gm

typealias a_2 = org.koin.core.parameter.ParametersHolder
