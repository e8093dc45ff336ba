// Stands in for Koin's org.koin.core.instance.SingleInstanceFactory (its value is private there), whose
// create step TaskDispatcher 12 inlines; plain.
package app.di

import app.definition.Definition

class SingleInstanceHolder(@JvmField val definition: Definition) {
    @JvmField var value: Any? = null
}
