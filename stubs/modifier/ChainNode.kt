// Stands in for compose-ui's Modifier.Node as a layout node's chain walks it (renamed modifier.ChainNode): its kind sets and next node; plain.
package modifier

open class ChainNode {
    var kindSet = 0
    var aggregateKindSet = 0
    var child: ChainNode? = null
}
