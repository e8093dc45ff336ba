/*
 * serializer() hands back AwardTimesRecordSerializer.INSTANCE as the KSerializer for
 * AwardTimesRecord on every call.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class AwardTimesRecordCompanion {

    public final KSerializer<AwardTimesRecord> serializer() {
        return AwardTimesRecordSerializer.INSTANCE;

    }
}
