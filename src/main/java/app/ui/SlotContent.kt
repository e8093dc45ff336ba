/*
 * Wraps a ComposableLambda as a function of a Composer and an int, so that invoking it runs the
 * content inside the layout container chosen by kind.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

// Kind 0 lays the content out in a Column, any other kind in a Box.
class SlotContent(val content: ComposableLambda, val kind: Int) :
    (Composer, Int) -> Unit {

    private val body: @Composable () -> Unit = {
        when (kind) {
            0 -> Column {
                // The Column branch passes the ColumnScope, the current composer and 6; the Box
                // branch passes only the composer and 0.
                content(this, currentComposer, 6)
            }
            else -> Box {
                content(currentComposer, 0)
            }
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        // The body is cast to the (Composer, Int) function type, and the caller's composer and int
        // are passed through unchanged.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(p1, p2)
    }
}
