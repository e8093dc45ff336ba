// Stands in for kotlin.collections.CollectionsKt (R8 name app.lambda.n_2): p0 = firstOrNull(list).
package app.lambda

object n_2 {
    @JvmStatic
    fun <T> p0(list: List<T>): T? = list.firstOrNull()
}
