/*
 * Builds the shared default padding from two AnimationSpec values, passing centerOffset, endInset,
 * centerOffset and zero in that order.
 */
package app.ui;

import app.ui.content2.AnimationSpec;
import layout.PaddingValues;

public final class ComponentDefaults {
    public static final ComponentDefaults instance = new ComponentDefaults();

    public static PaddingValues defaultPadding() {
        float centerOffset = AnimationSpec.centerOffset;
        float endInset = AnimationSpec.endInset;
        return new PaddingValues(centerOffset, endInset, centerOffset, 0);
    }
}
