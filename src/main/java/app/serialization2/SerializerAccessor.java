/*
 * Exposes the CommentContent serializer, returning the same CommentContentSerializer.INSTANCE
 * object on every call instead of building one.
 */
package app.serialization2;

import kotlinx.serialization.KSerializer;
import videofeed.apimodels.CommentContent;
import videofeed.apimodels.CommentContentSerializer;

public final class SerializerAccessor {
    public final KSerializer<CommentContent> serializer() {
        return CommentContentSerializer.INSTANCE;
    }
}
