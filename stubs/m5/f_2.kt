// Stands in for a media3 exoplayer per-player loading state (R8 name m5.f_2; private there, so plain):
// d = its reference count.
package m5

class f_2 {
    @JvmField
    var d = 0
}
