/*
 * A composable content lambda that holds every argument for SelectableFieldList and forwards them
 * unchanged when invoked. The only exception is the changed bits, which are ORed with 1.
 */
package app.profile2;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;

import java.util.ArrayList;

import kotlin.Unit;

import uibase.Modifier2;

public final class ProfileSectionContent implements TwoArgCallback {
    public final Modifier2 modifier;
    public final int selectedIndex;
    public final OneArgCallback content;
    public final ArrayList items;
    public final int style;
    public final boolean visible;
    public final boolean enabled;
    /**
     * This is stored at construction and not the value passed to invoke; invoke ignores its own
     * changed argument beyond a null check.
     */
    public final int changedBits;
    public final int defaultBits;

    public ProfileSectionContent(ArrayList items, int selectedIndex, OneArgCallback content, Modifier2 modifier, int style, boolean visible, boolean enabled, int changedBits, int defaultBits) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.content = content;
        this.modifier = modifier;
        this.style = style;
        this.visible = visible;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        t_2 composer = (t_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is always set on the forwarded value. For example, changedBits 6 becomes 7, and 7
        // stays 7. defaultBits passes through as is.
        ProfileFormKt.SelectableFieldList(this.items, this.selectedIndex, this.content, this.modifier, this.style, this.visible, this.enabled, composer, u_2.M(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
