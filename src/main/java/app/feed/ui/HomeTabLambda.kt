/*
 * Draws home-screen content through one invoke whose meaning depends on kind. Kind 0 treats the
 * captured value as a callback and shows either an inspiration empty state or a no-works
 * placeholder. Any other kind treats it as the home UI state and shows a feed page for the pager
 * index in p1. Each path skips to the group end when the changed bitmask and composer allow it.
 * Each branch is wrapped in its own replace group so the branches never share remembered slots.
 */
package app.feed.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.shouldExecute
import androidx.compose.runtime.t_2
import app.feed.page.FeedPage
import app.home.ui.HomeUiState
import app.home.ui.SceneType
import b0.z1_2

class HomeTabLambda(
    val captured: Any?,
    val kind: Int,
    val enabled: Boolean
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val onCreateWork = captured
                val composer = p2 as Composer
                val changed = p3 as Int
                // p1 is ignored here; only the composer and the changed bits are used.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (enabled) {
                        composer.startReplaceGroup(-412091361)
                        // The callback is rebuilt only when onCreateWork differs from the last
                        // composition or nothing is stored yet, so recompositions hand the empty
                        // state the same instance.
                        val invalid = composer.changed(onCreateWork)
                        var onNavigateToDiscover = composer.rememberedValue()
                        if (invalid || onNavigateToDiscover == Composer.Empty) {
                            onNavigateToDiscover = CallbackLambda(1, onCreateWork)
                            composer.updateRememberedValue(onNavigateToDiscover)
                        }
                        WorkListScreens.drawInspirationEmptyState(onNavigateToDiscover as () -> Unit, t_2.wrap(composer), 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-411890636)
                        WorkListScreens.drawNoWorksPlaceholder(0, t_2.wrap(composer))
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val uiState = captured as State<HomeUiState>
                val index = p1 as Int
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the index's change bits are unset, the code asks the composer and records 4
                // for changed or 2 for same; for example, changed=0 with a new index becomes 4, so
                // masking with 0x13 gives 0, which is not 18, and the page is drawn.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(index)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Index 0 shows the following page and every other index shows the home page;
                    // a page is marked active only when enabled is true and the UI state's
                    // selected index equals 0 or 1 respectively.
                    if (index == 0) {
                        composer.startReplaceGroup(1072086994)
                        SceneType.Following
                        FeedPage(
                            z1_2.c,
                            "FollowingPage",
                            null,
                            enabled && uiState.value.selectedIndex == 0,
                            t_2.wrap(composer),
                            54,
                            12
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1072095122)
                        SceneType.Following
                        FeedPage(
                            z1_2.c,
                            "HomePage",
                            null,
                            enabled && uiState.value.selectedIndex == 1,
                            t_2.wrap(composer),
                            54,
                            12
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
