/*
 * Wraps the view model's form state as a MutableState whose setter also flags unsaved description
 * edits.
 */
package app.creation

import ai.audit.DescriptionEntity
import androidx.compose.runtime.MutableState

internal class StateAdapter(val holder: CreationViewModel) : MutableState<DescriptionEntity> {
    override var value: DescriptionEntity
        get() = holder.formState
        set(value) {
            // Only a description change made before the prompt is submitted sets isDirty, and this
            // setter never resets it.
            val contentChanged = value.description != holder.formState.description
            holder.formState = value
            if (contentChanged && !holder.promptSubmitted) holder.isDirty = true
        }

    override fun component1(): DescriptionEntity = value


    override fun component2(): (DescriptionEntity) -> Unit {
        return { newValue: DescriptionEntity -> value = newValue }
    }
}
