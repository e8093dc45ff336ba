/*
 * Collects one flow: kind 0 collects conceptRef's pendingUri with EventCollector mode 1, and does
 * nothing if conceptRef is null; any other kind collects eventFlow with mode 2.
 */
package app.concept2

import android.content.Context
import app.profile.EventCollector

internal class ConceptLoader(
    private val kind: Int,
    private val viewModel: ConceptViewModel,
    private val context: Context
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                viewModel.conceptRef?.pendingUri?.collect(EventCollector(context, 1))
            }

            else -> {
                viewModel.eventFlow.collect(EventCollector(context, 2))
            }
        }
    }
}
