/*
 * Draws small Compose pieces through one three-argument function. The kind value picks a branch,
 * data is cast to the state or text that branch needs, p2 is used as the Composer and p3 as the
 * int of changed bits; p1 is never read. Kinds 0, 1, 3 and 4, and any other value, draw a
 * pull-refresh indicator from their state's isRefreshing flag and widthDp. Kind 2 draws one line
 * of white semibold text in a box. Each branch first asks the composer whether to run, and
 * otherwise skips to the end of the group.
 */
package app.feed.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.comment.CommentUtils
import app.compose.ConceptListUiState
import app.dimens.dpToEm
import app.feed.viewmodel.FollowListUiState
import app.home.ConceptsListUiState
import app.likelist.LikeListUiState
import composebridge.composeIn

class ItemContentRenderer(
    private val data: Any?,
    private val widthDp: Float,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Text form: kind is fixed to 2, so data must be the String, and widthDp acts as the border
     * alpha.
     */
    constructor(widthDp: Float, data: String) : this(data, widthDp, 2)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val state = data as MyFeedListUiState
                val composer = p2 as Composer
                // The body runs when (changed and 0x11) != 16. For example, changed = 16 gives 16,
                // so the composer may skip; changed = 17 gives 17 and changed = 0 gives 0, and
                // both pass true to shouldExecute.
                val changed = p3 as Int
                // 顶部刷新进度指示器
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // isRefreshing comes from the state stored at construction, so a newer state
                    // needs a new renderer instance.
                    CommentUtils.PullRefreshIndicator(state.isRefreshing, widthDp, null, 0f, false, 0f, 0f, 0L, composer, 0)
                } else {
                    // Skipping to the group end keeps the composer's group structure aligned with
                    // the previous composition when the body is not run.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val state = data as ConceptListUiState
                val composer = p2 as Composer
                val changed = p3 as Int
                // 顶部刷新进度指示器
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    CommentUtils.PullRefreshIndicator(state.isRefreshing, widthDp, null, 0f, false, 0f, 0f, 0L, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                // Fails at this cast if the primary constructor is given kind 2 with data that is
                // not a String.
                val text = data as String
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // widthDp 为正时加一圈 1dp 的半透明白色圆角描边
                    composeIn(composer, 0) {
                        // fillMaxSize makes the box take the whole available slot, so the centred
                        // text sits in the middle of the full area.
                        Box(
                            modifier = Modifier.fillMaxSize().then(
                                if (widthDp > 0f) {
                                    // Only a positive widthDp draws the border, and its value
                                    // becomes the alpha, so 0.3 gives a 30% opaque white stroke;
                                    // the 12 is a corner radius given as a percent of the shape
                                    // size, not in dp.
                                    Modifier.border(1.dp, Color.White.copy(alpha = widthDp), RoundedCornerShape(12))
                                } else {
                                    Modifier
                                }
                            ),
                            contentAlignment = Alignment.Center,
                        ) {
                            // maxLines = 1 keeps longer text to a single line.
                            Text(
                                text = text,
                                color = Color.White,
                                fontSize = dpToEm(16),
                                fontWeight = FontWeight.SemiBold,
                                maxLines = 1,
                            )
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val state = data as FollowListUiState
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    CommentUtils.PullRefreshIndicator(state.isRefreshing, widthDp, null, 0f, false, 0f, 0f, 0L, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val state = data as ConceptsListUiState
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    CommentUtils.PullRefreshIndicator(state.isRefreshing, widthDp, null, 0f, false, 0f, 0f, 0L, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Every kind above 4, and any negative kind, lands here and expects a
                // LikeListUiState.
                val state = data as LikeListUiState
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    CommentUtils.PullRefreshIndicator(state.isRefreshing, widthDp, null, 0f, false, 0f, 0f, 0L, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
