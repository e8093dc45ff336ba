package app.files

/** A file shown in an info dialog: its name and size in bytes. */
data class FileInfo(val name: String, val size: Long)
