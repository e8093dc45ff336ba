/*
 * Supplies the CommentContent serializer, always the CommentContentSerializer singleton.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion2 {
    public final KSerializer<CommentContent> serializer() {
        return CommentContentSerializer.INSTANCE;
    }
}
