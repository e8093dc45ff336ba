package app.selroza.service

import androidx.compose.runtime.MutableState

/** The description text held in [state]: read through [read], written through [write]. */
class MentionRepository(
    private val read: (String) -> String,
    private val state: MutableState<String>,
    private val write: (String) -> String,
) {
    fun getValue(): String = read(state.value)

    fun setValue(value: String) {
        state.value = write(value)
    }
}
