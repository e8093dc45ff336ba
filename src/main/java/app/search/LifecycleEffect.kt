/*
 * Holds one function object whose job is fixed by the constructor used. The search-page
 * constructor sets kind 0: calling it with a tab index sends TabSelected through the callback and,
 * if a search was already submitted, launches a SearchRefreshTask in the given scope. The
 * lifecycle constructor sets kind 1: calling it inside a DisposableEffect adds an EffectObserver
 * to the owner's lifecycle and returns an ObserverDisposer built from the same owner, observer and
 * result holder.
 */
package app.search

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import disposal.ObserverDisposer
import effectscope.LifecycleEffectScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lifecycleobserver.EffectObserver
import searchtasks.SearchRefreshTask

/**
 * Kind 0 handles a tab selection on the search page; kind 1 registers a lifecycle
 * observer for a disposable effect.
 */
class LifecycleEffect : (Any?) -> Any? {
    /**
     * Any value other than 0 takes the lifecycle branch, so target and extra must hold the types
     * that the matching constructor stored.
     */
    private val kind: Int
    private val target: Any?
    private val extra: Any?
    private val callback: (Any?) -> Any?

    constructor(owner: LifecycleOwner, effectScope: LifecycleEffectScope, callback: (Any?) -> Any?) {
        kind = 1
        target = owner
        extra = effectScope
        this.callback = callback
    }

    constructor(callback: (Any?) -> Any?, state: SearchPageUiState, scope: CoroutineScope) {
        kind = 0
        this.callback = callback
        target = state
        extra = scope
    }

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val state = target as SearchPageUiState
            val scope = extra as CoroutineScope
            val index = arg as Int
            callback(TabSelected(index))
            if (state.hasSubmitted) {
                scope.launch(block = SearchRefreshTask(callback, state, null, 13))
            }
            Unit
        }

        else -> {
            val owner = target as LifecycleOwner
            val effectScope = extra as LifecycleEffectScope
            arg as DisposableEffectScope
            // The same holder goes to both the observer and the disposer, so both work on one
            // shared reference.
            val effectResult = Ref.ObjectRef<Any?>()
            val observer = EffectObserver(effectScope, effectResult, callback, 1)
            owner.lifecycle.addObserver(observer)
            ObserverDisposer(owner, observer, effectResult, 3)
        }
    }
}
