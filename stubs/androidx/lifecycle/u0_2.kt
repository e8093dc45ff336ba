// Stands in for androidx.lifecycle.ViewModelStoreOwner (obfuscated).
package androidx.lifecycle

typealias u0_2 = ViewModelStoreOwner
