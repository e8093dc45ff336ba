package app.taskviews

import androidx.compose.runtime.t_2
import app.tasks.TaskEntry

/** Draws a task entry itself (ConceptItemContent's last variant), in compiled form. */
interface TaskEntryRenderer {
    fun Content(entry: TaskEntry, composer: t_2, changed: Int)
}
