// Stands in for androidx.datastore.core.CorruptionException (R8 name l4.b_2).
package l4

typealias b_2 = androidx.datastore.core.CorruptionException
