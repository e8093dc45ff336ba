// Stands in for org.koin.core.definition.BeanDefinition under the renamed name app.definition.Definition.
package app.definition

typealias Definition = org.koin.core.definition.BeanDefinition<*>
