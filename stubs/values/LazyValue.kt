// Stands in for kotlin.Lazy under the renamed name values.LazyValue.
package values

typealias LazyValue = Lazy<*>
