/*
 * Draws one of two small composables over one shared state, chosen by kind: kind 0 shows a
 * favorite icon, filled or outlined by a boolean, and any other kind shows a DescriptionEntity's
 * description text. Both skip to the group end when the changed bits and the composer allow it.
 */
package app.feed.ui

import ai.audit.DescriptionEntity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.shouldExecute
import androidx.compose.runtime.t_2
import app.ui.vector.getFavoriteIcon
import app.media.picker.UiHelpers
import b0.z1_2

class ToggleIconLambda(state: MutableState<*>, val kind: Int) : (Any?, Any?) -> Any {
    /**
     * Held only as a read-only State; neither branch writes to it.
     */
    val state: State<*> = state

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A null value counts as not liked, so the outlined icon shows until the state
                    // holds true.
                    var icon = (state.value as Boolean?).let { isLiked ->
                        if (isLiked == true) getFavoriteIcon
                        else UiHelpers.getFavoriteBorder()
                    }
                    // The tint follows the same flag, with one value when the state is true and
                    // another for false or null.
                    var tint = if (state.value == true) y1.w_2.d(4294916912L) else y1.p_2.e
                    a1.z1_2.b(icon, null, z1_2.k(r1.m_2.b, 12f), tint, t_2.wrap(composer), 432, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The cast assumes the state holds a non-null DescriptionEntity; an empty
                    // description is replaced by the placeholder text below.
                    val description = (state.value as DescriptionEntity).description
                    a1.h6_2.b(
                        description.takeIf { it.isNotEmpty() } ?: "暂无描述",
                        null, y1.p_2.e, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, t_2.wrap(composer), 384, 0, 262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
