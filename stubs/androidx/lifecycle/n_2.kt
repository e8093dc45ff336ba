// Stands in for androidx.lifecycle.Lifecycle.Event (R8 name n_2).
package androidx.lifecycle

typealias n_2 = Lifecycle.Event
