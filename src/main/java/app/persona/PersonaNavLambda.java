/*
 * Renders the content of three navigation destinations in the persona flow, chosen by variant.
 * Variant 0 builds a main scaffold with the shared top bar. Variants 1 and 2 build edit scaffolds
 * whose top bar and body share one state value seeded from the current SelroZaViewState. Each
 * branch first hands its parameters to HashHelper.checkParameters, then builds remembered blocks
 * under fixed keys for ScaffoldComposables.scaffold.
 */
package app.persona;

import androidx.compose.runtime.b3_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;
import androidx.compose.runtime.z0_2;

import animation.ContentScope;

import app.callbacks2.FourArgCallback;
import app.feed.ScreenLambda;
import app.profile.ComposeLambda;
import app.ui.ScaffoldComposables;
import app.ui.TaggedLambda;

import checks.HashHelper;

import composable.ComposableBlock;
import composable.ComposableCache;

import kotlin.Unit;

import navigation.NavigationController;
import navigation.ScreenState;

public final class PersonaNavLambda implements FourArgCallback {
    public final int variant;
    /**
     * Only the name and labels branches read this through getValue; variant 0 passes it unread to
     * ComposeLambda.
     */
    public final b3_2 entryState;
    public final NavigationController navController;
    public final PersonaViewModel viewModel;

    /**
     * The variant is the last argument here; the three-argument constructor below fixes it to 0
     * for the main screen.
     */
    public PersonaNavLambda(b3_2 entryState, NavigationController navController, PersonaViewModel viewModel, int variant) {
        this.variant = variant;
        this.entryState = entryState;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    public PersonaNavLambda(PersonaViewModel viewModel, NavigationController navController, b3_2 entryState) {
        this.variant = 0;
        this.viewModel = viewModel;
        this.navController = navController;
        this.entryState = entryState;
    }

    @Override
    public Object invoke(Object arg6, Object arg7, Object arg8, Object arg9) {
        switch(this.variant) {
            case 0: {
                ContentScope scope = (ContentScope)arg6;
                ScreenState entry = (ScreenState)arg7;
                t_2 composer = (t_2)arg8;
                // Receives the raw int together with the scope and the entry, each paired with the
                // label string that goes with it.
                HashHelper.checkParameters((Integer)arg9, scope, "$this$composable", entry, "it");
                PersonaViewModel viewModel = this.viewModel;
                // The bottom bar and the content are remembered under fixed keys, while the top
                // bar is the shared SelroZaComposables.topBar.
                ComposableBlock bottomBar = ComposableCache.remember(-665365984, new TaggedLambda(18, viewModel), composer);
                ComposableBlock content = ComposableCache.remember(-2137228822, new ComposeLambda(viewModel, this.navController, this.entryState, 7), composer);
                ScaffoldComposables.scaffold(null, SelroZaComposables.topBar, bottomBar, null, null, 0, 0L, 0L, null, content, composer, 805306800, 505);
                break;
            }
            case 1: {
                ContentScope scope = (ContentScope)arg6;
                ScreenState entry = (ScreenState)arg7;
                t_2 composer = (t_2)arg8;
                HashHelper.checkParameters((Integer)arg9, scope, "$this$composable", entry, "it");
                b3_2 entryState = this.entryState;
                // The remembered value is rebuilt only when f reports that the name changed or
                // when P returns the o_2.a marker. Otherwise the same object from P is reused
                // across passes.
                boolean nameChanged = composer.f(((SelroZaViewState)entryState.getValue()).name);
                Object remembered = composer.P();
                if(nameChanged || remembered == o_2.a) {
                    // Seeds the new value from the name in the current entry snapshot, read again
                    // here rather than reused from the f call.
                    remembered = u_2.D(((SelroZaViewState)entryState.getValue()).name);
                    composer.l0(remembered);
                }

                z0_2 nameState = (z0_2)remembered;
                // The top bar and the body get the same nameState object, so PersonaContentLambda
                // variant 1 and ScreenLambda variant 3 read one shared value.
                ScaffoldComposables.scaffold(null, ComposableCache.remember(358302614, new PersonaContentLambda(1, nameState, this.navController, this.viewModel), composer), null, null, null, 0, 0L, 0L, null, ComposableCache.remember(84703265, new ScreenLambda(nameState, 3), composer), composer, 805306416, 509);
                break;
            }
            default: {
                ContentScope scope = (ContentScope)arg6;
                ScreenState entry = (ScreenState)arg7;
                t_2 composer = (t_2)arg8;
                HashHelper.checkParameters((Integer)arg9, scope, "$this$composable", entry, "it");
                b3_2 entryState = this.entryState;
                // Follows the name branch's pattern, keyed on the labels field instead: a new
                // value is made from labels when f reports a change or P returns the marker.
                boolean labelsChanged = composer.f(((SelroZaViewState)entryState.getValue()).labels);
                Object remembered = composer.P();
                if(labelsChanged || remembered == o_2.a) {
                    remembered = u_2.D(((SelroZaViewState)entryState.getValue()).labels);
                    composer.l0(remembered);
                }

                z0_2 labelsState = (z0_2)remembered;
                // The labels screen pairs PersonaContentLambda variant 0 with ScreenLambda variant
                // 2, and both are given labelsState.
                ScaffoldComposables.scaffold(null, ComposableCache.remember(-1366539624, new PersonaContentLambda(0, labelsState, this.navController, this.viewModel), composer), null, null, null, 0, 0L, 0L, null, ComposableCache.remember(-1640138973, new ScreenLambda(labelsState, 2), composer), composer, 805306416, 509);
                break;
            }
        }

        // All three branches break to this one return of Unit.
        return Unit.INSTANCE;
    }
}
