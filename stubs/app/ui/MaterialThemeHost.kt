// Stands in for material3's MaterialThemeKt under the renamed name app.ui.MaterialThemeHost:
// MaterialTheme(colorScheme, shapes, typography, content), null meaning the default.
@file:JvmName("MaterialThemeHost")

package app.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

@Composable
fun MaterialTheme(colorScheme: ColorScheme?, shapes: Shapes?, typography: Typography, content: l1.e_2) {
    MaterialTheme(colorScheme ?: MaterialTheme.colorScheme, shapes ?: MaterialTheme.shapes, typography.real) {
        content(currentComposer, 0)
    }
}
