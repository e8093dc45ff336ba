/*
 * Returns the shared OnboardStylesDataSerializer instance as the KSerializer for
 * OnboardStylesData.
 */
package app.auth3;

import kotlinx.serialization.KSerializer;

public final class ImageSerializers {
    public final KSerializer<OnboardStylesData> serializer() {
        return OnboardStylesDataSerializer.INSTANCE;
    }
}
