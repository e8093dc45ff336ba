package app.feedui

import androidx.compose.runtime.State

/** The following feed as CoroutineTask 19 reaches it: told (through FlowAction 13) each time the home tab channel selects its tab, 0. */
fun interface Feed2Ui {
    suspend fun onTabSelected(state: State<*>)
}
