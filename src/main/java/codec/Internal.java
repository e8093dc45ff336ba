package codec;

/** The object ByteStreams makes once when it loads; nothing in the tree reads it. */
final class Internal {
}
