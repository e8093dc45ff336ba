/*
 * Supplies the CommentRelated serializer by asking CommentRelated's own companion for it.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion11 {
    public final KSerializer<CommentRelated> serializer() {
        return CommentRelated.Companion.serializer();
    }
}
