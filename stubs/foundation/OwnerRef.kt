// Stands in for the reference foundation's overscroll keeps to its scrolling logic, under the renamed
// name foundation.OwnerRef (plain): owner = the app.ui.gesture.FlingOwner it scrolls.
package foundation

class OwnerRef(@JvmField val owner: Any?)
