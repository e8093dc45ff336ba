package scroll

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue

/** Holds a scroll progress; FlowEmitter 16 applies each progress value its flow emits. */
class ScrollHolder(@JvmField val state: ScrollProgress = ScrollProgress())

/** A progress value that composition reads. */
class ScrollProgress {
    var value by mutableFloatStateOf(0f)
        private set

    fun applyValue(progress: Float) {
        value = progress
    }
}
