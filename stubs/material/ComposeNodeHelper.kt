// Stands in for R8-outlined Compose code under the renamed name material.ComposeNodeHelper:
// drawInnerField = a decoration box's innerTextField(composer, changed), then the end (p) of the
// node around it; the same outline as app.ui.ToStringHelper.showInnerTextField.
package material

import androidx.compose.runtime.t_2
import app.ui.ToStringHelper

object ComposeNodeHelper {
    @JvmStatic
    fun drawInnerField(changed: Int, composer: t_2, innerTextField: Function2<Any?, Any?, Any?>, node: Boolean) =
        ToStringHelper.showInnerTextField(changed, composer, innerTextField, node)
}
