// Stands in for the key activity-compose's BackHandler gives its navigation-event handler (R8 name
// d.c_2; navigationevent, which no registry here serves, so plain): a = the owner, b = the
// composite key hash.
package d

class c_2(@JvmField val a: Any, @JvmField val b: Int)
