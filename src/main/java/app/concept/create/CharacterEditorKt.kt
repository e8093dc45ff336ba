package app.concept.create

import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import composebridge.composeIn

/**
 * Base of the concept editor's events: Edit (the concept being edited, held as the form holder's
 * third) and OnImagePicked.
 */
abstract class CharacterEditorKt {
    companion object {
        /**
         * The create dialog's name field (CreateInfoDialogContent; app.ui.ComposeContentLambda kind 4 restarts it):
         * one line holding [name], [hint] while it is empty; each edit goes to [onNameChange]; [focusRequester] lets
         * the dialog focus it.
         */
        @JvmStatic
        fun renderNameField(name: String, onNameChange: Function1<*, *>, hint: String, focusRequester: w1.u_2, modifier: Modifier, composer: t_2, changed: Int) {
            @Suppress("UNCHECKED_CAST")
            val change = onNameChange as (String) -> Any?
            composeIn(composer, changed) {
                TextField(
                    value = name,
                    onValueChange = { change(it) },
                    modifier = modifier.focusRequester(focusRequester.real),
                    placeholder = { Text(hint) },
                    singleLine = true,
                )
            }
        }
    }
}
