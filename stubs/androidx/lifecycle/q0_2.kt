// Stands in for androidx.lifecycle.ViewModelStore (obfuscated).
package androidx.lifecycle

typealias q0_2 = ViewModelStore
