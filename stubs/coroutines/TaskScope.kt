// Stands in for kotlinx.coroutines.CoroutineScope under the renamed name coroutines.TaskScope.
package coroutines

typealias TaskScope = kotlinx.coroutines.CoroutineScope
