/*
 * Composable content lambdas that hold a text, an enabled flag and a Function0. Kind 0 renders
 * AvatarEditor with constant 1, kind 1 renders GenderOption with 7, and any other kind renders
 * LabeledCheckbox with 7. Each receives text, enabled and content.
 */
package app.profile2;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.TwoArgCallback;
import kotlin.jvm.functions.Function0;

import descriptioneditor.ui.DescriptionEditorScreens;

import kotlin.Unit;

public final class FieldTextContent implements TwoArgCallback {
    public final String text;
    public final boolean enabled;
    public final Function0 content;
    public final int kind;

    /**
     * Parameters arrive as kind, text, content, enabled (after mask). The rendered functions take
     * text, enabled, content, so the enabled flag and the content callback swap positions on the
     * way through.
     */
    public FieldTextContent(int mask, int kind, String text, Function0 content, boolean enabled) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                t_2 composer = (t_2) composerArg;
                ((Integer) changedArg).getClass();
                ProfileScreenKt.AvatarEditor(this.text, this.enabled, this.content, composer, u_2.M(1));
                return Unit.INSTANCE;
            case 1:
                t_2 composer2 = (t_2) composerArg;
                ((Integer) changedArg).getClass();
                ProfileFormKt.GenderOption(this.text, this.enabled, this.content, composer2, u_2.M(7));
                return Unit.INSTANCE;
            default:
                t_2 composer3 = (t_2) composerArg;
                ((Integer) changedArg).getClass();
                DescriptionEditorScreens.LabeledCheckbox(this.text, this.enabled, this.content, composer3, u_2.M(7));
                return Unit.INSTANCE;
        }
    }
}
