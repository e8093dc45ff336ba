// Stands in for foundation's focus-group container internals under the renamed package adaptive: a
// host with its focusable nodes and child hosts, and a registry-holding container that an entry joins
// (CropLambda kinds 26 to 29 add to them; b1_2 removes again); plain.
package adaptive

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AdaptiveContainerHost {
    @JvmField val nodes: MutableList<FocusableElementsNode> = ArrayList()
    @JvmField val childHosts: MutableList<AdaptiveContainerHost> = ArrayList()
}

class FocusableElementsNode

class ContainerEntry

class ContainerRegistry {
    @JvmField val entries: MutableList<ContainerEntry> = ArrayList()

    fun register(entry: ContainerEntry) {
        entries.add(entry)
    }
}

class MusicSelectViewModel {
    @JvmField val registry: ContainerRegistry = ContainerRegistry()
    @JvmField val active: MutableState<Boolean> = mutableStateOf(false)
}
