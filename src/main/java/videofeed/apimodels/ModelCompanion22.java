/*
 * Supplies the CommentShadowInfo serializer by asking CommentShadowInfo's own companion for it.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion22 {
    public final KSerializer<CommentShadowInfo> serializer() {
        return CommentShadowInfo.Companion.serializer();
    }
}
