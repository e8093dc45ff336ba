// Stands in for androidx.lifecycle.ViewModelStore (obfuscated).
package androidx.lifecycle

typealias t0_2 = ViewModelStore
