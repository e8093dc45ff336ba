package app.concept.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import composebridge.composeIn

/** Shared UI pieces of the feed page (SingleVideoFeedKt), in their compiled form. */
object CommonUi {
    /** [value] sp that ignores the user's font scale, as units.Dimens.scaledSp. */
    @JvmStatic
    fun scaledSp(value: Int, composer: t_2): Long = units.Dimens.scaledSp(value.toFloat(), composer)

    /**
     * The page's information dialog while [shown] is true: [title], [message], the [items] as lines,
     * one button ([confirmText], default 确定) that dismisses; back/outside dismiss unless
     * [cancelable] is false.
     */
    @JvmStatic
    fun InfoDialog(
        shown: Boolean?, onDismiss: () -> Any?, title: String?, message: String?, confirmText: String?,
        items: List<*>?, cancelable: Boolean?, composer: t_2, changed: Int,
    ) = composeIn(composer.real, 0) {
        if (shown == true) {
            val canCancel = cancelable ?: true
            AlertDialog(
                onDismissRequest = { if (canCancel) onDismiss() },
                confirmButton = { TextButton(onClick = { onDismiss() }) { Text(confirmText ?: "确定") } },
                title = if (title.isNullOrEmpty()) null else ({ Text(title) }),
                text = {
                    Column {
                        if (!message.isNullOrEmpty()) Text(message)
                        items?.forEach { Text(it.toString(), Modifier.fillMaxWidth().padding(top = 8.dp)) }
                    }
                },
                properties = DialogProperties(dismissOnBackPress = canCancel, dismissOnClickOutside = canCancel),
            )
        }
    }
}
