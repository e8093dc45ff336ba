// Stands in for androidx.navigation.NavBackStackEntry.SavedStateViewModel (R8 name q7.b_2; package
// private in the library, so it can't be reached): the view model that holds a back stack entry's
// SavedStateHandle, b = handle.
package q7

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class b_2(@JvmField val b: SavedStateHandle) : ViewModel()
