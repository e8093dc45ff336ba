// Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl under the renamed name app.compose.ComposableContent.
package app.compose

typealias ComposableContent = ComposableCache
