/*
 * Builds the content for one lazy list item at index. The index is looked up in items and in five
 * id sets, and the flags go to PhotoGridItem together with a PhotoClickHandler. The handler is
 * built again only when one of the values it captures changes, and otherwise the stored one is
 * reused.
 */
package app.onboarding

import androidx.compose.runtime.t_2

class LazyItemContent(
    val titlePaddingHorizontal: Float,
    val items: List<String>,
    val selectedIds: Set<Int>,
    val favoriteIds: Set<Int>,
    val pinnedIds: Set<Int>,
    val hiddenIds: Set<Int>,
    val disabledIds: Set<Int>,
    val onItemClick: (Int) -> Unit,
    val onItemLongClick: (Int) -> Unit
) : (e0.j_2, Int, t_2, Int) -> Unit {

    override fun invoke(
        `$this$items`: e0.j_2,
        index: Int,
        composer: t_2,
        changed: Int
    ) {
        var dirty = changed
        if ((dirty and 0x30) == 0) {
            // For example, changed = 0 gives dirty = 32 when composer.d(index) is true, and 16
            // otherwise.
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        // With dirty = 32, 32 and 0x91 = 0, which is not 144, so the item is drawn.
        if (composer.S(dirty and 1, (dirty and 0x91) != 144)) {
            val isSelected = selectedIds.contains(index)
            val isFavorite = favoriteIds.contains(index)
            val isPinned = pinnedIds.contains(index)
            // index must be less than items.size, or the lookup throws IndexOutOfBoundsException.
            // A missing id in any set just gives false.
            val item = items[index]
            val isHidden = hiddenIds.contains(index)
            val isDisabled = disabledIds.contains(index)
            // Recreate the click handler when any captured value changes
            val invalid = composer.g(isFavorite) or composer.g(isSelected) or composer.g(isPinned) or
                // (dirty and 0x70) == 32 treats a changed index as invalidating, since the handler
                // captures index. isHidden and isDisabled are left out because only PhotoGridItem
                // uses them.
                composer.f(onItemClick) or ((dirty and 0x70) == 32) or composer.f(onItemLongClick)
            var rememberedValue = composer.P()
            if (invalid || rememberedValue == androidx.compose.runtime.o_2.a) {
                rememberedValue = PhotoClickHandler(
                    isFavorite,
                    isSelected,
                    isPinned,
                    onItemClick,
                    index,
                    onItemLongClick
                )
                composer.l0(rememberedValue)
            }
            // The handler is cast to () -> Unit, so PhotoClickHandler must implement that type or
            // the cast throws.
            PhotoGridItem(
                item,
                isSelected,
                isFavorite,
                isPinned,
                isHidden,
                isDisabled,
                titlePaddingHorizontal,
                rememberedValue as () -> Unit,
                composer,
                0
            )
        } else {
            composer.V()
        }
    }
}
