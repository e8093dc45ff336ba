// Stands in for androidx.lifecycle.Lifecycle.State (obfuscated).
package androidx.lifecycle

typealias o_2 = Lifecycle.State
