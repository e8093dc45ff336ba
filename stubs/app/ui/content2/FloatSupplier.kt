// Stands in for kotlin's () -> Float (a captured fraction lambda) under the renamed name app.ui.content2.FloatSupplier.
package app.ui.content2

typealias FloatSupplier = () -> Float
