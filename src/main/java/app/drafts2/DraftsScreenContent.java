/*
 * Composable lambdas for the drafts screen, chosen by variant. Variants 0 and 1 pass a remembered
 * DraftsActions (4 or 3) to a1.x4_2.i, with confirmButtonContent or cancelButtonContent. Any other
 * variant calls TopAppBar with the 草稿箱 title and ScreenLambda 9 over the same view model. Each
 * branch reads the Composer and the changed flags from its two arguments and skips when Compose
 * allows it.
 */
package app.drafts2;

import androidx.compose.runtime.Composer;

import app.comment.list.ScreenLambda;

import app.component.TopBarKt;

import feed.ProvidersFactory;

import kj.Unit;

import app.callbacks2.Function0;
import app.callbacks2.Function2;

public final class DraftsScreenContent implements Function2 {
    public final int variant;
    public final DraftsViewModel viewModel;

    public DraftsScreenContent(final DraftsViewModel viewModel, final int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.variant) {
            case 0: {
                final Composer composer = (Composer) p1;
                final int intValue = (Integer) p2;
                // The body runs unless the two low bits of the flags equal 2 and the composer
                // agrees to skip: flags 2 may skip, while flags 3 or 0 run the body.
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
                    final DraftsViewModel viewModel = this.viewModel;
                    final boolean changed = composer.changed(viewModel);
                    Object value = composer.rememberedValue();
                    // A new DraftsActions is built only when the view model instance changed or
                    // nothing is remembered yet, so recompositions reuse the same callback object.
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new DraftsActions(viewModel, 4);
                        composer.updateRememberedValue(value);
                    }
                    a1.x4_2.i((Function0) value, null, false, null, null, null, VideoGenComposables.confirmButtonContent, composer, 805306368, 510);
                }
                else {
                    // A skipped call must still close its group so the composer's slot table stays
                    // aligned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) p1;
                final int intValue = (Integer) p2;
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
                    final DraftsViewModel viewModel2 = this.viewModel;
                    final boolean changed2 = composer.changed(viewModel2);
                    Object value3 = composer.rememberedValue();
                    if (changed2 || value3 == Composer.Companion.getEmpty()) {
                        value3 = new DraftsActions(viewModel2, 3);
                        composer.updateRememberedValue(value3);
                    }
                    a1.x4_2.i((Function0) value3, null, false, null, null, null, VideoGenComposables.cancelButtonContent, composer, 805306368, 510);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) p1;
                final int intValue = (Integer) p2;
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
                    Object value5 = composer.rememberedValue();
                    // Remembered without a key: the ProvidersFactory(8) instance is created on
                    // first composition and reused afterwards.
                    if (value5 == Composer.Companion.getEmpty()) {
                        value5 = new ProvidersFactory(8);
                        composer.updateRememberedValue(value5);
                    }
                    final String title = "草稿箱";
                    final long color = y1.w_2.Color(0xFF0A0A0AL);


                    // The remembered factory is the bar's callback, and its trailing content is
                    // ScreenLambda 9 on the view model, passed through l1.j_2.c with a fixed key.
                    TopBarKt.TopAppBar(title, (Function0) value5, null, null, 0.0f, 0.0f, color, 0L, 0L, l1.j_2.c(1571883290, new ScreenLambda(9, this.viewModel), composer), composer, 806879286, 444);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
