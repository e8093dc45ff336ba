/*
 * Supplies the FeedIdRequest serializer by delegating to FeedIdRequest's companion.
 */
package videofeed.apimodels;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion3 {
    public final KSerializer<FeedIdRequest> serializer() {
        return FeedIdRequest.Companion.serializer();
    }
}
