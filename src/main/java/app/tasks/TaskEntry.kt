package app.tasks

/** A task a list shows (ConceptItemContent's last variant; its renderer draws it). */
interface TaskEntry
