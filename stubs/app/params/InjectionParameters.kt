// Stands in for Koin's org.koin.core.parameter.ParametersHolder under the renamed name app.params.InjectionParameters.
package app.params

typealias InjectionParameters = org.koin.core.parameter.ParametersHolder
