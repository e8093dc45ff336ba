package app.serialization2;

import kotlinx.serialization.KSerializer;

/**
 * Each call returns the same held CommentContent serializer instead of building one.
 */
public final class SerializerAccessor {
    public final KSerializer<CommentContent> serializer() {
        return SerializerHolder.INSTANCE;
    }
}
