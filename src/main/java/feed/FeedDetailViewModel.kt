/*
 * Holds two StateFlows scoped to viewModelScope: primaryState is built from the base view model's
 * play and video flows, and derivedState is fed from primaryState.
 */
package feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pelvalia.BaseFeedViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class FeedDetailViewModel(
    val feedId: String?,
    feedVM: BaseFeedViewModel
) : ViewModel(), zl.a_2 {
    val dependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, app.creation.ViewModelInitializer(this, 4))

    val primaryState: StateFlow<Any?> = ok.l_2.j(
        hf.e_2(feedVM.playState, feedVM.videoState, l4.m_2(3, null, 2), 2)
    ).stateIn(viewModelScope, ok.r0_2.a, null)

    /**
     * Mode 0 relays primaryState through RelayCollector with this view model, and
     * ParsedDescription is the value until the first emission.
     */
    val derivedState: StateFlow<Any?> = ok.l_2.j(SwitchingFlow(primaryState, 0, this))
        .stateIn(viewModelScope, ok.r0_2.a, ParsedDescription)

    override fun c(): ji.f_2 = t1.c_2.j()
}
