/*
 * Validates one profile form field and publishes the result through Compose MutableState objects,
 * and separately trims navigation transition state once a transition settles. validate reads the
 * current text, flags whether it differs from the starting value, then writes an error message or
 * null into tagCollection. prune does nothing while a transition is still running.
 */
package app.profile2

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator

class ProfileValidation(
    val kind: Int,
    val initialName: String,
    val field: ConceptFormData,
    val nameState: MutableState<String>,
    val errorState: MutableState<Boolean>,
    val tagCollection: MutableState<String?>
) {

    fun validate() {
        val value = nameState.value
        // Set true whenever the text differs from initialName, whether or not it is valid.
        errorState.value = value != initialName

        val error: String? = when (field) {
            ConceptFormData.NAME -> {
                // Checks run on the trimmed text and the first failing one wins, so "  a " trims
                // to length 1 and fails the minimum of 2.
                val s = value.trim()
                when {
                    s.isEmpty() -> "名字不能为空"
                    s.length < 2 -> "名字至少需要2个字符"
                    s.length > 24 -> "名字不能超过24个字符"
                    FileNameSanitizer.illegalChars.containsMatchIn(s) ->
                        "名字包含无效字符，不能包括特殊符号、表情符号等"
                    else -> null
                }
            }
            ConceptFormData.DESCRIPTION -> {
                when {
                    // Uses the untrimmed length: 100 characters pass, 101 fail.
                    value.length > 100 -> "简介不能超过100个字符"
                    else -> null
                }
            }
            else -> null
        }

        // Writing null clears any message left from an earlier call.
        if (error != null) {
            tagCollection.value = error
        } else {
            tagCollection.value = null
        }
    }

    /** Once a transition has settled, marks visible entries complete and drops z-indices of other entries. */
    fun prune(
        state: Transition<NavBackStackEntry>,
        ref: NavHostController,
        screen: NavBackStackEntry,
        map: MutableObjectFloatMap<String>,
        selected: State<List<NavBackStackEntry>>,
        drafts: ComposeNavigator
    ) {
        val activity = state.currentState
        if (activity == state.targetState) {
            val controller = ref.currentBackStackEntry
            // Proceeds when there is no current back stack entry or when the settled target is
            // this screen.
            if (controller == null || state.targetState == screen) {
                for (key in selected.value) {
                    drafts.onTransitionComplete(key)
                }
                // Keeps only the key equal to the target entry's id and removes every other entry.
                map.removeIf { key, _ -> key != state.targetState.id }
            }
        }
    }
}
