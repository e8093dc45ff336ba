/*
 * Decoder factory that returns a new SvgDecoder2 on every create call, so no decoder instance is
 * shared between callers.
 */
package app.factory;

import svg.SvgDecoder2;

import decoderfactory.Factory;

import decoder.Decoder;

public final class ProviderFactory implements Factory {
    @Override // decoderfactory.Factory
    public final Decoder create() {
        return new SvgDecoder2();
    }
}
