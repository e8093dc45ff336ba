// Stands in for material3's pull-to-refresh (PullToRefreshKt) under the renamed name refresh.PullRefresh:
// rememberState = rememberPullToRefreshState, called with the Composer passed by hand, as a refresh.PullRefresh.State
// whose value is the distanceFraction; pullRefresh(isRefreshing, state, enabled, onRefresh) = Modifier.pullToRefresh
// with the default threshold.
package refresh

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import animation.FloatSource
import r1.p_2

object PullRefresh {
    class State(@JvmField val real: PullToRefreshState) : FloatSource {
        override val value: Float get() = real.distanceFraction
    }

    @JvmStatic
    fun rememberState(composer: t_2): State {
        val real = Class.forName("androidx.compose.material3.pulltorefresh.PullToRefreshKt")
            .getMethod("rememberPullToRefreshState", Composer::class.java, Int::class.javaPrimitiveType)
            .invoke(null, composer.real, 0) as PullToRefreshState
        composer.sync()
        return State(real)
    }

    @JvmStatic
    fun pullRefresh(modifier: Modifier, isRefreshing: Boolean, state: State, enabled: Boolean, onRefresh: () -> Unit, defaults: Int): p_2 =
        p_2.of(modifier.pullToRefresh(isRefreshing, state.real, enabled, onRefresh = onRefresh))
}
