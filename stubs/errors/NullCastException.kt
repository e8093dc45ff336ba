// Stands in for the NullPointerException Kotlin throws on a null cast (renamed errors.NullCastException).
package errors

typealias NullCastException = java.lang.NullPointerException
