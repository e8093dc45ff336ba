// Stands in for kotlin.collections.EmptyList (renamed app.lambda.EmptyList): the empty list, handing every
// call on to emptyList().
package app.lambda

object EmptyList : List<Nothing> by emptyList() {
    override fun equals(other: Any?): Boolean = emptyList<Nothing>() == other
    override fun hashCode(): Int = 1
    override fun toString(): String = "[]"
}
