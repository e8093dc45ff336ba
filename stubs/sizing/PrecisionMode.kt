// Stands in for coil3.size.Precision (renamed sizing.PrecisionMode).
package sizing

typealias PrecisionMode = coil3.size.Precision
