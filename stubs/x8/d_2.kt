// Stands in for Coil's network response body (R8 name x8.d_2; plain): source is the image source it reads into.
package x8

class d_2(@JvmField val source: coil.decode.ImageSource)
