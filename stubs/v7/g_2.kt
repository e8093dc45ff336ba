// Stands in for androidx.savedstate.SavedStateRegistryOwner (R8 name v7.g_2).
package v7

typealias g_2 = androidx.savedstate.SavedStateRegistryOwner
