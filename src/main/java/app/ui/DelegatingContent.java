/*
 * Recomposition callback that re-runs one of two screens with the arguments it captured. It calls
 * ComposeBlocks.actionContent when built with the callback-first constructor (kind 0), or
 * CreateVideoScreen when built with the modifier-first constructor (kind 1). The Object fields
 * hold different types per kind and are cast back in invoke, so each constructor fixes both the
 * kind and the field types. The stored changed and defaults flags are forwarded, not the value
 * passed to invoke.
 */
package app.ui;

import ai.audit.DescriptionEntity;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;
import app.callbacks2.ThreeArgCallback;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.creation.CreateVideoScreenKt;
import app.model.PublishCreationEntryConfig;
import graphics.TextStyle;
import kotlin.Unit;
import layout.Elevation;
import modifier.Modifier2;

import java.util.List;

public final class DelegatingContent implements TwoArgCallback {
    public final int kind;
    public final Modifier2 modifier;
    public final Object subject;
    public final Object payload;
    public final boolean enabled;
    public final Object detail;
    public final Object setting;
    public final Object handler;
    public final int changed;
    public final int defaults;

    public DelegatingContent(Modifier2 modifier, DescriptionEntity subject, List payload, boolean enabled,
            String detail, Boolean setting, PublishCreationEntryConfig handler, int changed, int defaults) {
        // kind is fixed to 1 here, which selects the CreateVideoScreen branch; the other
        // constructor sets 0.
        this.kind = 1;
        this.modifier = modifier;
        this.subject = subject;
        this.payload = payload;
        this.enabled = enabled;
        this.detail = detail;
        this.setting = setting;
        this.handler = handler;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    ZeroArgCallback subject = (ZeroArgCallback) this.subject;
                    TextStyle payload = (TextStyle) this.payload;
                    ColorPalette detail = (ColorPalette) this.detail;
                    Elevation setting = (Elevation) this.setting;
                    ThreeArgCallback handler = (ThreeArgCallback) this.handler;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // changed | 1 sets the lowest bit of the stored flags before they go to M,
                    // e.g. 4 becomes 5 and 5 stays 5.
                    int updated = u_2.M(this.changed | 1);
                    ComposeBlocks.actionContent(subject, this.modifier, this.enabled, payload, detail, setting,
                            handler, composer, updated, this.defaults);
                    break;
                }
            // Any kind other than 0 lands here, and only the first constructor produces such a
            // kind.
            default:
                {
                    DescriptionEntity subject = (DescriptionEntity) this.subject;
                    List payload = (List) this.payload;
                    String detail = (String) this.detail;
                    Boolean setting = (Boolean) this.setting;
                    PublishCreationEntryConfig handler = (PublishCreationEntryConfig) this.handler;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updated = u_2.M(this.changed | 1);
                    CreateVideoScreenKt.CreateVideoScreen(this.modifier, subject, payload, this.enabled, detail,
                            setting, handler, composer, updated, this.defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * The argument order differs from the other constructor: the callback comes first and the
     * modifier second, matching the order actionContent is called with.
     */
    public DelegatingContent(ZeroArgCallback subject, Modifier2 modifier, boolean enabled, TextStyle payload,
            ColorPalette detail, Elevation setting, ThreeArgCallback handler, int changed, int defaults) {
        this.kind = 0;
        this.subject = subject;
        this.modifier = modifier;
        this.enabled = enabled;
        this.payload = payload;
        this.detail = detail;
        this.setting = setting;
        this.handler = handler;
        this.changed = changed;
        this.defaults = defaults;
    }
}
