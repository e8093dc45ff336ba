/*
 * serializer() returns MyFeedsDataSerializer.INSTANCE as the KSerializer for MyFeedsData.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class MyFeedsDataCompanion {

    public final KSerializer<MyFeedsData> serializer() {
        return MyFeedsDataSerializer.INSTANCE;

    }
}
