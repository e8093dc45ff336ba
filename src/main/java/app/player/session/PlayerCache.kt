package app.player.session

import androidx.media3.datasource.cache.Cache

/**
 * The one video cache over the app's exo_cache directory, built on first use and then shared.
 */
object PlayerCache {
    @Volatile
    var cache: Cache? = null
}
