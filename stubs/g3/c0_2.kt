// Stands in for compose-ui's text input session holder (R8 name g3.c0_2; internal, so plain).
package g3

class c0_2(@JvmField val owner: Any?, @JvmField val state: Any?)
