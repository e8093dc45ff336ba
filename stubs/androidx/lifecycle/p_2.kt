// Stands in for androidx.lifecycle.Lifecycle (obfuscated).
package androidx.lifecycle

typealias p_2 = Lifecycle
