/*
 * serializer() returns AIVideoTaskTimesDataSerializer.INSTANCE, the KSerializer for
 * AIVideoTaskTimesData, on every call.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class AIVideoTaskTimesDataCompanion {

    public final KSerializer<AIVideoTaskTimesData> serializer() {
        return AIVideoTaskTimesDataSerializer.INSTANCE;

    }
}
