// Stands in for androidx.media3.datasource.cache.NoOpCacheEvictor (R8 name k5.n_2).
package k5

typealias n_2 = androidx.media3.datasource.cache.NoOpCacheEvictor
