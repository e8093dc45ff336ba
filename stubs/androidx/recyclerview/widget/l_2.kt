// Stands in for androidx.recyclerview.widget.OpReorderer (R8 name l_2; package private in recyclerview,
// so plain): built with its callback, the adapter helper.
package androidx.recyclerview.widget

class l_2(@JvmField val a: Any?)
