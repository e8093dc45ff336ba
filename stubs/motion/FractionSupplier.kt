// Stands in for kotlin's () -> Float (a captured progress lambda) under the renamed name motion.FractionSupplier.
package motion

typealias FractionSupplier = () -> Float
