/*
 * Draws a sheet drag handle. renderHandle resolves its arguments or token defaults and builds a
 * vertically padded modifier that carries a remembered accessibility description. It hands that
 * modifier to a Surface whose content is a Badge sized by IconLambda. At the end it registers a
 * DragHandleRestart carrying the resolved values, so a rerun reuses them.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerEmpty;
import androidx.compose.runtime.RecomposeScope;
import app.callbacks2.OneArgCallback;
import com.evbevio.zaoci.R;
import composables.ComposableLambdas;
import graphics.ContentColor;
import layout.LayoutModifiers;
import modifiers.Modifier2;
import modifiers.ModifierCompanion;
import resources.StringResources;
import semantics.SemanticsModifiers;
import shapes.CornerShape;
import tokens.SheetTokens;
import tokens.TokenValue;

public final class DragHandleSheet {
    /**
     * This shared instance is what renderHandle passes to DragHandleRestart as the receiver.
     */
    public static final DragHandleSheet INSTANCE = new DragHandleSheet();
    public static final float defaultWidth;
    public static final float defaultOffset;
    public static final float defaultHeight;

    static {
        TokenValue containerToken = SheetTokens.containerToken;
        float containerSize = SheetTokens.containerSize;
        defaultWidth = 640;
        defaultOffset = 56;
        defaultHeight = 125;
    }

    // Draws the sheet's drag handle; width, height, shape and color fall back to token defaults.
    public final void renderHandle(Modifier2 modifier, float width, float height, ContentColor shape, long color, Composer composer, int changed) {
        composer.startRestartGroup(-1364277227);
        // 0x25b6 already holds every bit of the mask 0x2493 except bit 0, so the second condition
        // below is true exactly when changed has bit 0 set. For example, changed 0 gives 0x25b6,
        // which masks to 9362.
        int flags = changed | 0x25b6;
        ContentColor handleShape;
        Modifier2 handleModifier;
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            composer.startDefaults();
            // With bit 0 set and valid defaults, every argument is kept as passed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                handleModifier = modifier;
                handleShape = shape;
            } else {
                // Every argument is replaced in this branch, including the modifier, which becomes
                // ModifierCompanion.Default.
                width = SheetTokens.handleWidth;
                height = SheetTokens.handleHeight;
                CornerShape providedShape = ((ContentColorProvider) composer.consume(ContentColorProviderKt.LocalContentColorProvider)).shape;
                color = ThemeColorResolver.resolve(SheetTokens.handleColor, composer);
                ModifierCompanion companion = ModifierCompanion.Default;
                handleShape = providedShape;
                handleModifier = companion;
            }
            composer.endDefaults();
            String description = StringResources.stringResource(R.string.m3c_bottom_sheet_drag_handle_description, composer);
            Modifier2 padded = LayoutModifiers.padding(handleModifier, 0.0F, SheetSpacing.handleVerticalPadding, 1);
            // The semantics callback is rebuilt only when the description string changes or when
            // nothing was remembered yet.
            boolean descriptionChanged = composer.changed(description);
            Object remembered = composer.rememberedValue();
            if (descriptionChanged || remembered == ComposerEmpty.Empty) {
                remembered = new DescriptionSemantics(description, 0);
                composer.updateRememberedValue(remembered);
            }
            SurfaceKt.Surface(SemanticsModifiers.semantics(padded, false, (OneArgCallback) remembered), handleShape, color, 0L, 0.0F, 0.0F, null,
                    ComposableLambdas.composableLambda(-1039573072, new IconLambda(width, height), composer), composer, 12582912, 120);
        } else {
            composer.skipToGroupEnd();
            handleModifier = modifier;
            handleShape = shape;
        }
        // Both paths reach this call, which closes the group opened at the start; a null scope
        // means no restart block is stored.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The original changed value is kept, so a rerun sees the same flags together with the
            // already resolved values.
            scope.block = new DragHandleRestart(this, handleModifier, width, height, handleShape, color, changed);
        }
    }
}
