// Stands in for kotlin.collections.EmptyMap (internal there) under the renamed name app.lambda.EmptyMap.
package app.lambda

object EmptyMap {
    @JvmField val instance: Map<Any?, Any?> = emptyMap()
}
