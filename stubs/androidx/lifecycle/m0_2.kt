// Stands in for androidx.lifecycle.SavedStateHandlesVM (R8 name m0_2; internal in the library, so
// it is made through SavedStateHandlesVMs): the view model that keeps an owner's SavedStateHandles.
package androidx.lifecycle

fun m0_2(): ViewModel = SavedStateHandlesVMs.create()
