/*
 * Returns the shared OnboardImageRandomPromptsDataSerializer instance as the KSerializer for that
 * data class.
 */
package app.auth3;

import kotlinx.serialization.KSerializer;

public final class CacheSerializers {
    public final KSerializer<OnboardImageRandomPromptsData> serializer() {
        return OnboardImageRandomPromptsDataSerializer.INSTANCE;
    }
}
