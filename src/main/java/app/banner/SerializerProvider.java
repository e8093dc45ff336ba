/*
 * Returns the shared RemoteBannerItemSerializer instance as the serializer for RemoteBannerItem.
 */
package app.banner;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public KSerializer<RemoteBannerItem> serializer() {
        return RemoteBannerItemSerializer.instance;
    }
}
