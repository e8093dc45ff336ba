// Stands in for runtime-saveable 1.9's holder of a SaveableStateHolder entry's own saved state registry
// (R8 name o1.i_2; none in the 1.7 in use, so plain): c = its SavedStateRegistryController, whose
// b(outBundle) is performSave.
package o1

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryController

class i_2(@JvmField var c: Controller?) {
    class Controller(@JvmField val real: SavedStateRegistryController) {
        fun b(outBundle: Bundle) = real.performSave(outBundle)
    }
}
