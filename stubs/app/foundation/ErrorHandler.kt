// Stands in for an error callback of foundation under the renamed name app.foundation.ErrorHandler: (Throwable) -> Unit.
package app.foundation

typealias ErrorHandler = (Throwable) -> Unit
