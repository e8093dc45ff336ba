/*
 * Registers three states under a key in a CallbackRegistry when a Compose disposable effect
 * starts, and returns a result that unregisters them on dispose. The three states are wrapped in
 * one RefreshTarget and stored in cache.handlers[key]. If either the registry or the key is null,
 * nothing is stored and an EmptyEffectResult is returned instead.
 */
package app.feed.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.profile.CallbackRegistry
import app.profile.RefreshTarget
import app.remix2.StateAccessor
import app.ui.StateUpdateAction

/**
 * 把三个状态回调按 [key] 注册到 [cache]，销毁时移除；缺少注册表或 key 时返回空结果
 */
class RegistrationEffect(
    private val cache: CallbackRegistry?,
    private val key: Int?,
    private val stateOne: MutableState<*>,
    private val stateTwo: MutableState<*>,
    private val stateThree: MutableState<*>,
    private val actionType: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * Code 0 wraps the states as StateUpdateAction. Code 1 wraps them as StateAccessor with codes
     * 1 to 3. Any other value uses StateAccessor with codes 4 to 6.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (actionType) {
        0 -> registerUpdateActions()
        1 -> registerAccessors()
        else -> registerAlternateAccessors()
    }

    private fun registerAccessors(): DisposableEffectResult {
        if (cache != null && key != null) {
            val target = RefreshTarget(StateAccessor(stateOne, 1), StateAccessor(stateTwo, 2), StateAccessor(stateThree, 3))
            // This overwrites whatever cache.handlers held under this key, so the last
            // registration for a key wins. The same target is handed to UnregisterOnDispose for
            // the removal.
            cache.handlers[key] = target
            return UnregisterOnDispose(cache, key, target, 1)
        }
        // The code passed to EmptyEffectResult differs per branch: 0, 5 or 6.
        return EmptyEffectResult(5)
    }
    private fun registerAlternateAccessors(): DisposableEffectResult {
        if (cache != null && key != null) {
            // Same flow as registerAccessors, differing only in the accessor codes and the dispose
            // code 2.
            val target = RefreshTarget(StateAccessor(stateOne, 4), StateAccessor(stateTwo, 5), StateAccessor(stateThree, 6))
            cache.handlers[key] = target
            return UnregisterOnDispose(cache, key, target, 2)
        }
        return EmptyEffectResult(6)
    }
    private fun registerUpdateActions(): DisposableEffectResult {
        if (cache != null && key != null) {
            // The update-action form uses dispose code 0.
            val target = RefreshTarget(StateUpdateAction(stateOne, 1), StateUpdateAction(stateTwo, 2), StateUpdateAction(stateThree, 3))
            cache.handlers[key] = target
            return UnregisterOnDispose(cache, key, target, 0)
        }
        return EmptyEffectResult(0)
    }
}
