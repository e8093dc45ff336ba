/*
 * Returns the shared OnboardStyleDTOSerializer instance as the KSerializer for OnboardStyleDTO.
 */
package app.auth3;

import kotlinx.serialization.KSerializer;

public final class PageSerializers {
    public final KSerializer<OnboardStyleDTO> serializer() {
        return OnboardStyleDTOSerializer.INSTANCE;
    }
}
