// Stands in for java.util.function.Predicate (of anything) under the renamed name input.Predicate.
package input

typealias Predicate = java.util.function.Predicate<Any?>
