// Stands in for org.koin.android.error.MissingAndroidContextException (R8 name ul.a_2).
package ul

typealias a_2 = org.koin.android.error.MissingAndroidContextException
