package io.ktor.websocket

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import app.callbacks2.ZeroArgCallback
import app.concept.create.HideKeyboardAction
import app.onboarding.CharacterCreateViewModel

/**
 * R8's merge of several no-argument callbacks (the name is R8's, not Ktor's), written from its
 * callers; [kind] picks the body: 1 selects an entry type, 12 dismisses a dialog entry, 14
 * confirms replacing the typed prompt, 18 hides the keyboard and resets the form, 26 opens a route
 * as the new root.
 */
class a_2(private val first: Any?, private val kind: Int, private val second: Any?) : ZeroArgCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            1 -> (first as (Any?) -> Any?).invoke(second)
            // navigation-compose's DialogHost: onDismissRequest pops the dialog's entry.
            12 -> (first as DialogNavigator).popBackStack(second as NavBackStackEntry, false)
            14 -> {
                // "已输入的内容将被替换": the sheet closes and a random prompt replaces the input.
                (second as MutableState<Boolean>).value = false
                (first as CharacterCreateViewModel).startLoading()
            }
            18 -> HideKeyboardAction(first as View, second as () -> Unit, 0).invoke()
            else -> (second as androidx.navigation.NavController).navigate(first as String) {
                popUpTo(0) { inclusive = true }
            }
        }
        return Unit
    }
}
