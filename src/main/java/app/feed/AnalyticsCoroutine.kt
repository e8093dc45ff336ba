/*
 * Runs one of three suspend bodies for an AnalyticsViewModel, picked by variant: 0 holds stateFlow
 * true for 2400 ms, 1 collects the repository's loginState, and any other value collects
 * EventChannels.events with collectLatest.
 */
package app.feed

import app.events.EventChannels
import app.messages.ActionSuspendLambda
import app.ui.FlowEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Korutiner som startes for [AnalyticsViewModel]; [variant] velger hvilken som kjøres.
 */
public class AnalyticsCoroutine(
    private val viewModel: AnalyticsViewModel,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Slår tilstanden på i 2,4 sekunder
                viewModel.stateFlow.value = true
                delay(2400L)
                viewModel.stateFlow.value = false
            }
            1 -> {
                // The view model launches this variant from init, and collect keeps suspending
                // while loginState emits.
                viewModel.settingsLazy.value.loginState
                    .collect(FlowEmitter(3, viewModel))
            }
            else -> {
                EventChannels.events.collectLatest(ActionSuspendLambda(viewModel, null, 2) as suspend (Any) -> Unit)
            }
        }
    }
}
