// Stands in for androidx.compose.ui.semantics under the renamed package app.config: ConfigBuilder =
// SemanticsPropertyReceiver, setLabel = contentDescription, setKind = role (Role's raw value, 5 =
// Image), ConfigKeys.label/order = the TestTag/TraversalIndex keys. Which key `config` renames is
// unknown (its value is built with no arguments), so it is a plain key of its own.
package app.config

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

typealias ConfigBuilder = SemanticsPropertyReceiver

fun ConfigBuilder.setLabel(value: String) {
    contentDescription = value
}

fun ConfigBuilder.setKind(value: Int) {
    role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[value]
}

class DefaultConfig

object ConfigKeys {
    val label: SemanticsPropertyKey<String> = SemanticsProperties.TestTag
    val order: SemanticsPropertyKey<Float> = SemanticsProperties.TraversalIndex
    val config: SemanticsPropertyKey<DefaultConfig> = SemanticsPropertyKey("DefaultConfig")
}
