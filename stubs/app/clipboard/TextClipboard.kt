// Stands in for Compose's ClipboardManager (app.clipboard.TextClipboard) and its Android implementation
// AndroidClipboardManager (internal in androidx.compose.ui.platform), which holds the system clipboard.
package app.clipboard

interface TextClipboard

class AndroidTextClipboard(@JvmField val clipboardManager: android.content.ClipboardManager) : TextClipboard
