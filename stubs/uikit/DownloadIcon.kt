// Stands in for material-icons' cached Filled.Download (the backing field SwitchLambda 18 fills) and ui-unit's
// font size helper under the renamed package uikit: dpToEm as app.concept.ui.ConceptDialogsKt.dpToEm.
package uikit

import androidx.compose.runtime.t_2
import androidx.compose.ui.graphics.vector.ImageVector

var downloadIcon: ImageVector? = null

fun dpToEm(value: Int, composer: t_2): Long = app.concept.ui.ConceptDialogsKt.dpToEm(value, composer)
