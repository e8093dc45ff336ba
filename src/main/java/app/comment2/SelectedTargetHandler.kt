/*
 * Turns a picked user or concept into an unlocked MentionEntity, sends it to mentionSelection and
 * hides the target type selector. Kind 0 treats the argument as a UserDetail; any other kind
 * treats it as a ConceptDetail. The hard cast throws if the argument is a different type.
 */
package app.comment2

import ai.audit.MentionEntity
import androidx.compose.runtime.MutableState
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.UserDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 目标选择回调处理器
 */
class SelectedTargetHandler(
    private val coroutineScope: CoroutineScope,
    private val showTargetTypeSelector: MutableState<Boolean?>,
    private val mentionSelection: nk.n_2,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (kind) {
            // 选中用户
            0 -> {
                // A null nickname becomes an empty mention name.
                target as UserDetail
                val mentionEntity = MentionEntity(
                    id = target.userId,
                    name = target.nickname ?: "",
                    isUser = true,
                    avatar = target.avatar,
                    isLocked = false
                )
                // The send runs in a coroutine on the given scope. The selector flag is set to
                // false right away without waiting for it.
                coroutineScope.launch { mentionSelection.send(mentionEntity) }
                showTargetTypeSelector.value = false
            }
            // 选中创作者
            else -> {
                target as ConceptDetail
                val mentionEntity = MentionEntity(
                    id = target.conceptId,
                    name = target.name,
                    isUser = false,
                    avatar = target.avatar,
                    isLocked = false
                )
                coroutineScope.launch { mentionSelection.send(mentionEntity) }
                showTargetTypeSelector.value = false
            }
        }
    }
}
