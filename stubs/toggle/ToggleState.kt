// Stands in for foundation's ToggleableNode (internal in androidx.compose.foundation.selection):
// its click lambda (TaskRunner 13) calls onToggle with the inverse of enabled (the node's value).
package toggle

class ToggleState(@JvmField var enabled: Boolean, @JvmField var onToggle: (Boolean) -> Unit)
