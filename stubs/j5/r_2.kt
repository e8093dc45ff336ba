// Stands in for androidx.media3.datasource.FileDataSource.Factory (R8 name j5.r_2).
package j5

typealias r_2 = androidx.media3.datasource.FileDataSource.Factory
