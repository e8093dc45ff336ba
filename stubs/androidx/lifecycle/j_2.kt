// Stands in for androidx.lifecycle.HasDefaultViewModelProviderFactory (obfuscated).
package androidx.lifecycle

typealias j_2 = HasDefaultViewModelProviderFactory
