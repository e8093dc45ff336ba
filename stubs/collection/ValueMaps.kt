// Stands in for compose-runtime's ScopeMap and its value set under the renamed package collection (ValueMap: find;
// ValueList: content, size); plain.
package collection

class ValueMap {
    private val map = HashMap<Any, Any>()

    fun find(key: Any): Any? = map[key]
}

class ValueList {
    var content: Array<Any?> = arrayOfNulls(16)
    var size = 0
}
