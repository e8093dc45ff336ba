// Stands in for androidx.media3.datasource.DefaultHttpDataSource.Factory (R8 name j5.n_2).
package j5

typealias n_2 = androidx.media3.datasource.DefaultHttpDataSource.Factory
