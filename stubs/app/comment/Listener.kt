// Stands in for media3's DecoderInputBuffer as R8 renamed it (app.comment.Listener): its flags.
package app.comment

class Listener {
    @JvmField var flags: Int = 0
}
