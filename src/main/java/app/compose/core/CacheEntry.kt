package app.compose.core

/**
 * Holds a stored value; retained set to true keeps ExpiryTask from removing it.
 */
class CacheEntry(val value: Any) {
    @Volatile
    var retained = false
}
