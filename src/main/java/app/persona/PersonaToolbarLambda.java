/*
 * Supplies toolbar pieces for the persona screens. Variants 0, 1 and 2 each draw an icon button
 * whose click object is a MainThreadRunnable on the navigation controller with code 7, 5 or 6.
 * Their icons are, in that order, the name, edit and labels icons. Any other value builds a full
 * top bar that uses variant 1 as its navigation icon and a ScreenLambda as its actions.
 * PersonaContentLambda uses variant 0 for the name bar and variant 2 for the labels bar.
 */
package app.persona;

import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;

import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.comment.list.ScreenLambda;
import app.ui.IconButtons;
import app.ui.TopBarKt;

import composable.ComposableBlock;
import composable.ComposableCache;

import kotlin.Unit;

import navigation.MainThreadRunnable;
import navigation.NavigationController;

public final class PersonaToolbarLambda implements TwoArgCallback {
    /**
     * 0, 1 and 2 each select a single icon button; every other value builds the whole bar.
     */
    public final int variant;
    public final NavigationController navController;

    public PersonaToolbarLambda(NavigationController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public Object invoke(Object arg17, Object arg18) {
        switch(this.variant) {
            case 0: {
                t_2 composer = (t_2)arg17;
                int changed = (Integer)arg18;
                if(composer.S(changed & 1, (changed & 3) != 2)) {
                    NavigationController navController = this.navController;
                    // Tests the controller with h rather than f. A new runnable is made only when
                    // that call reports a change or P returns the o_2.a marker, so the button
                    // keeps one click object while the controller stays the same.
                    boolean controllerChanged = composer.h(navController);
                    Object onClick = composer.P();
                    if(controllerChanged || onClick == o_2.a) {
                        // The second argument differs per button: 7 here, 5 for the edit icon and
                        // 6 for the labels icon.
                        onClick = new MainThreadRunnable(navController, 7);
                        composer.l0(onClick);
                    }

                    // The icon content comes from SelroZaComposables, and all three buttons pass
                    // the same flag values.
                    IconButtons.iconButton(((ZeroArgCallback)onClick), null, false, null, null, SelroZaComposables.nameNavigationIcon, composer, 1572864, 62);
                }
                else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                t_2 composer = (t_2)arg17;
                int changed = (Integer)arg18;
                if(composer.S(changed & 1, (changed & 3) != 2)) {
                    NavigationController navController = this.navController;
                    boolean controllerChanged = composer.h(navController);
                    Object onClick = composer.P();
                    if(controllerChanged || onClick == o_2.a) {
                        onClick = new MainThreadRunnable(navController, 5);
                        composer.l0(onClick);
                    }

                    IconButtons.iconButton(((ZeroArgCallback)onClick), null, false, null, null, SelroZaComposables.editNavigationIcon, composer, 1572864, 62);
                }
                else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                t_2 composer = (t_2)arg17;
                int changed = (Integer)arg18;
                if(composer.S(changed & 1, (changed & 3) != 2)) {
                    NavigationController navController = this.navController;
                    boolean controllerChanged = composer.h(navController);
                    Object onClick = composer.P();
                    if(controllerChanged || onClick == o_2.a) {
                        onClick = new MainThreadRunnable(navController, 6);
                        composer.l0(onClick);
                    }

                    IconButtons.iconButton(((ZeroArgCallback)onClick), null, false, null, null, SelroZaComposables.labelsNavigationIcon, composer, 1572864, 62);
                }
                else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            default: {
                t_2 composer = (t_2)arg17;
                int changed = (Integer)arg18;
                if(composer.S(changed & 1, (changed & 3) != 2)) {
                    NavigationController navController = this.navController;
                    // Nests a new PersonaToolbarLambda with variant 1, so this bar's navigation
                    // icon is the edit button whose runnable has code 5.
                    ComposableBlock navigationIcon = ComposableCache.remember(1448448017, new PersonaToolbarLambda(navController, 1), composer);
                    // The actions come from app.comment.list.ScreenLambda with code 7, a different
                    // class from the app.feed ScreenLambda that PersonaNavLambda uses.
                    ComposableBlock actions = ComposableCache.remember(-353574008, new ScreenLambda(7, navController), composer);
                    // The title is SelroZaComposables.titleContent, unlike the name and labels
                    // bars built in PersonaContentLambda.
                    TopBarKt.TopBarWithDefaults(SelroZaComposables.titleContent, null, navigationIcon, actions, 0.0f, null, null, composer, 3462, 242);
                }
                else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
