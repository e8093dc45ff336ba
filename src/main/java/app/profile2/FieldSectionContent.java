/*
 * Composable content lambdas that hold a title, subtitle, icon and content callback. Kind 0
 * renders NicknameLengthField, and any other kind renders BioTextField, with the same arguments in
 * the same order plus a fixed constant.
 */
package app.profile2;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;

import icons.IconSource;

import kotlin.Unit;

public final class FieldSectionContent implements TwoArgCallback {
    public final String title;
    public final String subtitle;
    public final OneArgCallback content;
    public final IconSource icon;
    public final int kind;

    public FieldSectionContent(String title, OneArgCallback content, String subtitle, IconSource iconSource, int mask, int kind) {
        this.kind = kind;
        this.title = title;
        this.content = content;
        this.subtitle = subtitle;
        this.icon = iconSource;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                t_2 composer = (t_2) composerArg;
                ((Integer) changedArg).getClass();
                ProfileFormKt.NicknameLengthField(this.title, this.content, this.subtitle, this.icon, composer, u_2.M(3121));
                return Unit.INSTANCE;
            default:
                t_2 composer2 = (t_2) composerArg;
                ((Integer) changedArg).getClass();
                // The icon and subtitle are forwarded unchanged, so a null icon reaches
                // BioTextField as null.
                ProfileFormKt.BioTextField(this.title, this.content, this.subtitle, this.icon, composer2, u_2.M(3121));
                return Unit.INSTANCE;
        }
    }
}
