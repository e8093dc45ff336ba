package app.ui

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

/** A button's content in the app's label style (DispatchLambda kind 2 restarts it). */
object AppButtonPlaceholder {
    @Composable
    fun AppButton(typography: Typography, content: @Composable () -> Unit) = ProvideTextStyle(typography.labelLarge, content)
}
