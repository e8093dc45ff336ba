// Stands in for Compose foundation's HandleState (internal; R8-renamed app.handles.HandleMode):
// which handle a text field's selection shows, in the real enum's order.
package app.handles

enum class HandleMode { None, Selection, Cursor }
