/*
 * Supplies the FeedSearchCond serializer, always the FeedSearchCondSerializer singleton.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion12 {
    public final KSerializer<FeedSearchCond> serializer() {
        return FeedSearchCondSerializer.INSTANCE;
    }
}
