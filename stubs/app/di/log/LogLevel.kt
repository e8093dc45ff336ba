// Stands in for org.koin.core.logger.Level (renamed).
package app.di.log

typealias LogLevel = org.koin.core.logger.Level
