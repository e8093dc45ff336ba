// Stands in for kotlinx.coroutines.DisposableHandle under the renamed name nodes.Disposable.
package nodes

typealias Disposable = kotlinx.coroutines.DisposableHandle
