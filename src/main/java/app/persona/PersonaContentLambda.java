/*
 * Builds the top bar for two edit screens, chosen by variant. Variant 0 shows the labels title,
 * with PersonaToolbarLambda variant 2 as the navigation icon and TopBarContent variant 1 as the
 * actions. Any other value shows the name title, with PersonaToolbarLambda variant 0 and
 * TopBarContent variant 0. The held state is passed only to TopBarContent; PersonaNavLambda
 * supplies the remembered labels state for variant 0 and the name state for variant 1.
 */
package app.persona;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.z0_2;

import app.callbacks2.TwoArgCallback;
import app.ui.TopBarKt;

import composable.ComposableBlock;
import composable.ComposableCache;

import kotlin.Unit;

import navigation.NavigationController;

public final class PersonaContentLambda implements TwoArgCallback {
    /**
     * PersonaNavLambda's labels branch builds this with 0 and its name branch with 1; every value
     * other than 0 takes the name bar.
     */
    public final int variant;
    public final NavigationController navController;
    public final PersonaViewModel viewModel;
    public final z0_2 state;

    public PersonaContentLambda(int variant, z0_2 state, NavigationController navController, PersonaViewModel viewModel) {
        this.variant = variant;
        this.navController = navController;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public Object invoke(Object arg18, Object arg19) {
        switch(this.variant) {
            case 0: {
                t_2 composer = (t_2)arg18;
                int changed = (Integer)arg19;
                if(composer.S(changed & 1, (changed & 3) != 2)) {
                    NavigationController navController = this.navController;
                    // Each slot is remembered under its own fixed key, and the keys differ between
                    // the two branches, so the two bars keep separate cached blocks.
                    ComposableBlock navigationIcon = ComposableCache.remember(-1561456750, new PersonaToolbarLambda(navController, 2), composer);
                    ComposableBlock actions = ComposableCache.remember(931488521, new TopBarContent(1, this.state, navController, this.viewModel), composer);
                    // Both branches pass the same trailing flag values; only the title, the icon
                    // lambda and the actions differ.
                    TopBarKt.TopBarWithDefaults(SelroZaComposables.labelsTitle, null, navigationIcon, actions, 0.0f, null, null, composer, 3462, 242);
                }
                else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            default: {
                t_2 composer = (t_2)arg18;
                int changed = (Integer)arg19;
                if(composer.S(changed & 1, (changed & 3) != 2)) {
                    NavigationController navController = this.navController;
                    ComposableBlock navigationIcon = ComposableCache.remember(163385488, new PersonaToolbarLambda(navController, 0), composer);
                    ComposableBlock actions = ComposableCache.remember(-1638636537, new TopBarContent(0, this.state, navController, this.viewModel), composer);
                    TopBarKt.TopBarWithDefaults(SelroZaComposables.nameTitle, null, navigationIcon, actions, 0.0f, null, null, composer, 3462, 242);
                }
                else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
