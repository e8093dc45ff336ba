/*
 * Runs one of several syncs between two Compose MutableState holders, chosen by stage. The stages
 * convert description data to an editable entity and back, copy booleans, clear resultState to
 * false on certain player states or flags, and copy the session's document text into valueState.
 * Each stage casts the holders to its own types, so the caller must pair the stage with states of
 * matching types.
 */
package app.concept.create

import androidx.compose.runtime.MutableState
import com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity
import com.evbevio.selroza.features.descriptioneditor.richtext.MentionEntity
import com.evbevio.playerkit.Implementation.PlayerState
import kotlinx.coroutines.CoroutineScope
import loredata.DescriptionData
import app.player.session.BufferingState
import app.player.session.PlayingState
import app.player.session.PreparingState
import app.player.session.ReadyState
import search.SearchTab
import textinput.EditorSessionState

// Several state-syncing effects share this class; [stage] picks the one to run.
class EditorStateSync(
    private val valueState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val stage: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (stage) {
            0 -> {
                val store = resultState.value as DescriptionData
                valueState.value = DescriptionEntity(
                    description = store.description,
                    relatedConcepts = store.relatedConcepts.map { MentionEntity(it.id, it.name, it.avatar, it.isUser) },
                    relatedUsers = store.relatedUsers.map { MentionEntity(it.id, it.name, it.avatar, it.isUser) }
                )
            }
            1 -> {
                val state = valueState.value as DescriptionEntity
                if (state.toRichDocument() != resultState.value) {
                    resultState.value = state.toRichDocument()
                }
            }
            2 -> resultState.value = valueState.value as Boolean
            3 -> resultState.value = valueState.value as Boolean
            4 -> {
                // Stage 4 clears the result only in PlayingState, while stage 7 also clears it
                // while preparing, ready or buffering.
                if (valueState.value as PlayerState == PlayingState) resultState.value = false
            }
            5 -> {
                // Stages 5 and 6 set the result to false when the watched flag is true and leave
                // it unchanged when the flag is false.
                if (valueState.value as Boolean) resultState.value = false
            }
            6 -> {
                if (valueState.value as Boolean) resultState.value = false
            }
            7 -> {
                val ps = valueState.value as PlayerState
                if (ps == PlayingState || ps == PreparingState || ps == ReadyState || ps == BufferingState) {
                    resultState.value = false
                }
            }
            else -> {
                // Loads the tab list; the value itself is not used.
                SearchTab.entries
                val pred = resultState.value as EditorSessionState
                // Text flows only from the editor session into valueState, and only when it
                // differs, so an unchanged document causes no write.
                if (valueState.value as String != pred.document.text) {
                    valueState.value = pred.document.text
                }
            }
        }
    }
}
