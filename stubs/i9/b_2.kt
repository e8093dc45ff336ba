// Stands in for an SDK's interval setting (R8 name i9.b_2; the ocean engine SDK's retry policy holds
// three); plain: a = the interval in milliseconds.
package i9

class b_2(@JvmField val a: Long)
