// Stands in for compose-runtime's MutableVector under the renamed name vector.NodeVector: content, size, add, removeLast.
package vector

class NodeVector(initial: Array<*>) {
    var content: Array<Any?> = arrayOfNulls<Any?>(initial.size)
    var size = 0

    fun add(item: Any?) {
        if (size == content.size) content = content.copyOf(size * 2 + 1)
        content[size++] = item
    }

    fun removeLast(): Any? = if (size == 0) null else content[--size].also { content[size] = null }
}
