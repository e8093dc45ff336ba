/*
 * Applies one fixed change to three shared Compose state holders when invoked, chosen by the kind
 * given at construction. The holders are untyped, so their meaning depends on kind. In kind 0,
 * flagB holds panel names and flagA and flagC are read as booleans. In kinds 3 and 5, flagA holds
 * a VideoItem. The remaining kinds write booleans. The three flags are never read outside kinds 0,
 * 3 and 5.
 */
package app.comment2

import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.pelvalia.VideoItem
import com.evbevio.zaoci.Video3Application

/**
 * 评论面板 Toggle 处理器
 */
class CommentPanelToggle(
    val flagA: MutableState<Any?>,
    val flagB: MutableState<Any?>,
    val flagC: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // If open with "mentionList", it stays open and switches to "identitySelector". If
            // closed, it opens with "identitySelector". If open on any other panel, it closes, and
            // flagB becomes "mentionList" when flagC is true, otherwise null.
            0 -> {
                // 已展开且当前为 @ 列表时切回身份选择器，否则切换展开状态
                if (flagA.value == true && flagB.value == "mentionList") {
                    flagB.value = "identitySelector"
                } else {
                    val wasOpen = flagA.value == true
                    flagA.value = !(flagA.value == true)
                    if (wasOpen) {
                        flagB.value = if (flagC.value == true) "mentionList" else null
                    } else {
                        flagB.value = "identitySelector"
                    }
                }
            }
            1 -> {
                flagA.value = true
                flagB.value = false
                flagC.value = true
            }

            2 -> {
                flagA.value = false
                flagB.value = true
                flagC.value = true
            }

            3 -> { // 视频不允许二创时仅提示
                // If flagA is not a VideoItem, nothing happens. If remix is disabled, only the
                // toast is shown and no flag changes.
                val videoItem = flagA.value as? VideoItem
                if (videoItem != null) {
                    val isRemixEnabled = videoItem.isRemixEnabled
                    if (!isRemixEnabled) {
                        Toast.makeText(Video3Application.appContext, "该视频无法二创", Toast.LENGTH_SHORT).show()
                    } else {
                        flagB.value = true
                        flagC.value = true
                    }
                }
            }
            4 ->{
                flagA.value = false
                flagB.value = true
                flagC.value = true
            }
            5 -> { // 视频不允许二创时仅提示
                val videoItem = flagA.value as? VideoItem
                if (videoItem != null) {
                    val isRemixEnabled = videoItem.isRemixEnabled
                    if (!isRemixEnabled) {
                        Toast.makeText(Video3Application.appContext, "该视频无法二创", Toast.LENGTH_SHORT).show()
                    } else {
                        flagB.value = true
                        flagC.value = true
                    }
                }
            }
            // Kinds 6, 7 and 9 set all three flags to false, and so does any kind without its own
            // case.
            6 -> {
                flagA.value = false
                flagB.value = false
                flagC.value = false
            }
            7 -> {
                flagA.value = false
                flagB.value = false
                flagC.value = false
            }
            8 -> {
                flagA.value = false
                flagB.value = true
                flagC.value = true
            }
            9 -> {
                flagA.value = false
                flagB.value = false
                flagC.value = false
            }
            else -> {
                flagA.value = false
                flagB.value = false
                flagC.value = false
            }
        }
    }
}
