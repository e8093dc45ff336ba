// Stands in for Kotlin's Function1 and Function2 under the renamed names functions.Callback1 and Callback2.
package functions

typealias Callback1<A, R> = (A) -> R

typealias Callback2<A, B, R> = (A, B) -> R
