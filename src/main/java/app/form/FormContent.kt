package app.form

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.model.FormModel
import app.options.DisplayOptions
import composebridge.composeIn

/**
 * The form that PageFeedLayoutLambda kind 1 restarts, in compiled form: its title, tapped to call
 * [onClick]. The model, the three states and the options are what it was called with; none is read.
 */
fun FormContent(
    model: FormModel, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, options: DisplayOptions,
    title: String, onClick: () -> Unit, composer: Composer, changed: Int,
) = composeIn(composer, changed) { Text(title, Modifier.clickable { onClick() }) }
