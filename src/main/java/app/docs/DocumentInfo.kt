package app.docs

/** A document shown in an info dialog: its title and text. */
data class DocumentInfo(val title: String, val text: String)
