// Stands in for androidx.lifecycle.viewmodel.CreationExtras.Empty under the renamed name extras.EmptyExtras (see
// viewmodel.ViewModelOwners).
package extras

import androidx.lifecycle.viewmodel.CreationExtras

object EmptyExtras {
    @JvmField val instance: CreationExtras = CreationExtras.Empty
}
