package ui.action

import androidx.compose.runtime.mutableStateOf

/**
 * The report task ReleaseAction submits through; FlowEmitter 8 keeps [keywordState] on the latest
 * word its flow emits.
 */
class ReportTask {
    val keywordState = mutableStateOf("")
}
