// Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl under the renamed name
// app.ui.ComposableCache (only Kotlin uses it).
package app.ui

typealias ComposableCache = l1.e_2
