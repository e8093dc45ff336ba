/*
 * serializer() returns MyFeedsRequestSerializer.INSTANCE, the KSerializer for MyFeedsRequest, on
 * every call.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class MyFeedsRequestCompanion {

    public final KSerializer<MyFeedsRequest> serializer() {
        return MyFeedsRequestSerializer.INSTANCE;

    }
}
