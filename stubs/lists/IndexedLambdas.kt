// Stands in for the key and content-type lambdas that foundation's LazyDsl items(items, key, contentType)
// inlines under the renamed names lists.IndexedKey and lists.IndexedContentType (R8 merged them, so
// each takes a kind): IndexedKey gives key(items[index]); IndexedContentType the default content
// type, null.
package lists

class IndexedKey(@JvmField val key: Function1<Any?, Any?>, @JvmField val kind: Int, @JvmField val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])!!
}

class IndexedContentType(@JvmField val kind: Int, @JvmField val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
