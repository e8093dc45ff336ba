// Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl under the renamed name
// compose.ComposableBlock (only Kotlin uses it).
package compose

typealias ComposableBlock = l1.e_2
