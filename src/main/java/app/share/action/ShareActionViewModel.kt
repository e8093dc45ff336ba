package app.share.action

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.share3.ShareItem
import share.SharePanelConfiguration

/** Runs a share cell's click (SheetComponentsKt.SheetBody); [busy] is the panel's flag that blocks further clicks. */
class ShareActionViewModel : ViewModel() {
    /** The item's first share way runs while [busy] is set, then the panel closes; a click while busy is dropped. */
    fun onShareItemClick(panel: SharePanelConfiguration, item: ShareItem, busy: MutableState<Boolean>, onDismiss: () -> Unit) {
        if (busy.value) return
        busy.value = true
        try {
            item.supportedMethods.firstOrNull()?.second?.invoke()
        } finally {
            busy.value = false
        }
        onDismiss()
    }
}
