// Stands in for the list screens' state views as R8 renamed their interface (app.service.ReporterSink):
// the error view with a retry action and the empty view.
package app.service

import androidx.compose.runtime.Composable

interface ReporterSink {
    @Composable
    fun ErrorView(onRetry: () -> Unit)

    @Composable
    fun EmptyView()
}
