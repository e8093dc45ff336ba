// Stands in for androidx.media3.datasource.cache.CacheDataSource.Factory (R8 name k5.e_2), whose
// fields the code sets directly: a = cache, b = cacheReadDataSourceFactory, c =
// upstreamDataSourceFactory, d = flags; they are handed to the real factory on each createDataSource.
package k5

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource

class e_2 : DataSource.Factory {
    @JvmField
    var a: Cache? = null

    @JvmField
    var b: DataSource.Factory? = null

    @JvmField
    var c: DataSource.Factory? = null

    @JvmField
    var d = 0

    override fun createDataSource(): CacheDataSource {
        val real = CacheDataSource.Factory().setCache(a!!).setUpstreamDataSourceFactory(c).setFlags(d)
        b?.let { real.setCacheReadDataSourceFactory(it) }
        return real.createDataSource()
    }
}
