// Stands in for androidx.media3.datasource.DefaultDataSource.Factory (R8 name j5.l_2).
package j5

typealias l_2 = androidx.media3.datasource.DefaultDataSource.Factory
