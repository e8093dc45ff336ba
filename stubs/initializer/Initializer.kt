// Stands in for emoji2's EmojiCompat.MetadataRepoLoader as R8 renamed it (initializer.Initializer):
// initialize = load, with the loader callback under the renamed name dm.ComposeHelpers.
package initializer

import dm.ComposeHelpers

interface Initializer {
    fun initialize(composeHelpers: ComposeHelpers)
}
