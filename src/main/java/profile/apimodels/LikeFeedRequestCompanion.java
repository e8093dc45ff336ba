/*
 * serializer() returns LikeFeedRequestSerializer.INSTANCE, the KSerializer for LikeFeedRequest, on
 * every call.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class LikeFeedRequestCompanion {

    public final KSerializer<LikeFeedRequest> serializer() {
        return LikeFeedRequestSerializer.INSTANCE;

    }
}
