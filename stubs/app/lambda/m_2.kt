// Stands in for kotlin.collections.CollectionsKt (R8 name app.lambda.m_2): Z = listOf(vararg elements).
package app.lambda

object m_2 {
    @JvmStatic
    fun <T> Z(elements: Array<out T>): List<T> = listOf(*elements)
}
