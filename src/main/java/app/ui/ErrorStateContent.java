/*
 * Composable body for an input field with an error look. It limits the caller's modifier to
 * ErrorSizes values, takes the field colour from the concept, builds an ErrorBody composable from
 * the label and decoration parameters, and passes everything to FieldComponent.render. The
 * constructor only stores its arguments. invoke does the work each time the composer runs it, and
 * it falls through to V when the composer's S check is false.
 */
package app.ui;

import androidx.compose.runtime.t_2;
import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.dispatch.BorderStyle;
import app.dispatch2.InputState;
import app.ui.compose2.ColorScheme;
import app.ui.compose2.FieldComponent;
import app.ui.compose2.TypographyScheme;
import app.ui.content2.AnimationSpec;
import app.ui.content2.StringResolver;
import com.evbevio.zaoci.R;
import graphics.ColorValue;
import graphics.TextStyle;
import interaction.ScopeHolder;
import lambdas.ComposableCache;
import lambdas.ComposableLambdas;
import kotlin.Unit;
import layout.SizeKt;
import modifier.Modifier2;
import modifier.ModifierCompanion;

public final class ErrorStateContent implements TwoArgCallback {
    public final Modifier2 modifier;
    public final ConceptState concept;
    public final String title;
    public final OneArgCallback onClick;
    public final boolean isEnabled;
    public final InputState inputState;
    public final ColorScheme colorScheme;
    public final TypographyScheme typography;
    public final boolean isSelected;
    public final int minLines;
    public final int maxLines;
    public final BorderStyle border;
    public final ScopeHolder interaction;
    public final TwoArgCallback leadingContent;
    public final TwoArgCallback trailingContent;
    public final TwoArgCallback supportingContent;
    public final TextStyle labelStyle;

    public ErrorStateContent(Modifier2 modifier, ConceptState concept, String title,
            OneArgCallback onClick, boolean isEnabled, InputState inputState,
            ColorScheme colorScheme, TypographyScheme typography, boolean isSelected, int minLines,
            int maxLines, BorderStyle border, ScopeHolder interaction,
            TwoArgCallback leadingContent, TwoArgCallback trailingContent, TwoArgCallback supportingContent,
            TextStyle labelStyle) {
        this.modifier = modifier;
        this.concept = concept;
        this.title = title;
        this.onClick = onClick;
        this.isEnabled = isEnabled;
        this.inputState = inputState;
        this.colorScheme = colorScheme;
        this.typography = typography;
        this.isSelected = isSelected;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.border = border;
        this.interaction = interaction;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.supportingContent = supportingContent;
        this.labelStyle = labelStyle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        t_2 composer = (t_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // (changed & 3) != 2 is false only when the low two bits are exactly 2, e.g. changed 6
        // gives 2 and fails, while changed 7 gives 3 and passes.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            composer.b0(-903106918);
            composer.p(false);
            ModifierCompanion companion = ModifierCompanion.instance;
            // Chaining the companion keeps the caller's modifier as the base for the size limits
            // applied below.
            Modifier2 combined = this.modifier.then(companion);
            StringResolver.resolve(R.string.default_error_message, composer);
            float centerOffset = AnimationSpec.centerOffset;
            // The size limits come from ErrorSizes and are applied on top of the combined modifier
            // before it reaches the field.
            Modifier2 sized = SizeKt.sizeIn(combined, ErrorSizes.minHeight, ErrorSizes.minWidth);
            // The field colour is wrapped from concept.color on every run, so a changed concept
            // colour shows up at the next recomposition.
            ColorValue color = new ColorValue(this.concept.color);
            // ErrorBody gets the same title, flags, border, interaction and slot callbacks as the
            // field, plus the concept and label style, so the body and the field are built from
            // one set of values.
            ComposableCache body = ComposableLambdas.composable(
                    -1189274459,
                    new ErrorBody(this.title, this.isEnabled, this.isSelected, this.border,
                            this.interaction, this.leadingContent, this.trailingContent,
                            this.supportingContent, this.concept, this.labelStyle),
                    composer);
            // The trailing ints 0, 196608 and 4096 are constant flags passed as they stand, not
            // derived from changed.
            FieldComponent.render(this.title, this.onClick,
                    sized,
                    this.isEnabled, this.inputState, this.colorScheme, this.typography,
                    this.isSelected, this.minLines, this.maxLines, this.border, null,
                    this.interaction, color,
                    body, composer, 0, 196608, 4096);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
