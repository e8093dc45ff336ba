package app.selroza.service

import androidx.compose.runtime.MutableState
import com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity

/**
 * The description held in [state], as the rich-text editor's DescriptionEntity: read through
 * [read], written through [write] (MentionInsertCoroutine.sync reads it, the editor writes it).
 */
class MentionRepository(
    private val read: (Any?) -> DescriptionEntity,
    private val state: MutableState<*>,
    private val write: (DescriptionEntity) -> Any?,
) {
    fun getValue(): DescriptionEntity = read(state.value)

    @Suppress("UNCHECKED_CAST")
    fun setValue(value: DescriptionEntity) {
        (state as MutableState<Any?>).value = write(value)
    }
}
