// Stands in for androidx.media3.datasource.cache.SimpleCache (R8 name k5.q_2).
package k5

@Suppress("DEPRECATION")
typealias q_2 = androidx.media3.datasource.cache.SimpleCache
