// Stands in for foundation's ComposeFoundationFlags-style switch (R8 name s0.d_2; internal, so plain):
// a = whether the text input session launches its side job.
package s0

object d_2 {
    @JvmField var a: Boolean = false
}
