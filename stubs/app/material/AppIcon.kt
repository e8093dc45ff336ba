// Stands in for material3's Icon under the renamed name app.material.AppIcon: Icon(image vector, bitmap or
// painter, contentDescription, modifier, tint) in its compiled form, as a1.z1_2.b.
package app.material

import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier

fun AppIcon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: t_2, changed: Int, defaults: Int) =
    a1.z1_2.b(icon, contentDescription, modifier, tint, composer, changed, defaults)
