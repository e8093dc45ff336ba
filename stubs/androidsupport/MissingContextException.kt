// Stands in for koin-android's MissingAndroidContextException under the renamed name androidsupport.MissingContextException.
package androidsupport

typealias MissingContextException = org.koin.android.error.MissingAndroidContextException
