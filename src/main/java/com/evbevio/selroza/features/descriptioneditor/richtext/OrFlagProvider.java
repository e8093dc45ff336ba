/*
 * Supplies, on each invoke, the OR of two flags fixed at construction, passed through
 * androidx.compose.runtime.u_2.D before being returned.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext;

public final class OrFlagProvider implements zj.a_2 {
    public OrFlagProvider(boolean z, boolean z2) {
        this.dragging = z;
        this.scrolling = z2;
    }

    @Override
    public final Object invoke() {
        return androidx.compose.runtime.u_2.D(this.dragging || this.scrolling);
    }
    public final boolean dragging;
    public final boolean scrolling;
}
