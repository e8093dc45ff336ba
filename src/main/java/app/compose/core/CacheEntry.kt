/*
 * One cached value plus a volatile flag that stops ExpiryTask from removing it.
 */
package app.compose.core

class CacheEntry(@JvmField val value: Any) {
    @Volatile @JvmField
    var retained = false
}
