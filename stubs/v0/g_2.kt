// Stands in for foundation's text selection CrossStatus (R8 name v0.g_2; internal in foundation,
// so plain): whether the start handle is past the end handle.
package v0

enum class g_2 { CROSSED, NOT_CROSSED, COLLAPSED }
