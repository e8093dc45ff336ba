/*
 * Replays one of three composable calls with the stored dark and enabled flags and a payload whose
 * type depends on kind. Kind 0 reruns ThemeWrappers.ThemedSurface, kind 1 calls
 * AiEditSheetKt.GuideChoiceScreen, and any other kind calls LoginScreenKt.StatefulActionButton.
 */
package app.ui.theme;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;

import app.login3.LoginScreenKt;

import app.onboarding.AiEditSheetKt;

import kotlin.Unit;

import composables.ComposableCache;

public final class ThemedContent implements TwoArgCallback {
    public final int kind;
    public final boolean dark;
    public final boolean enabled;
    public final Object payload;

    /**
     * The fourth argument is dropped; ThemeWrappers passes its changed value there, and kind 0
     * replays with u_2.M(385) instead.
     */
    public ThemedContent(boolean dark, boolean enabled, Object payload, int ignored, int kind) {
        this.kind = kind;
        this.dark = dark;
        this.enabled = enabled;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // payload must match kind or its cast throws ClassCastException; each branch also casts
        // changedArg to Integer only as a check.
        switch (this.kind) {
            case 0:
                ComposableCache composeLambda = (ComposableCache) this.payload;
                t_2 composer = (t_2) composerArg;
                ((Integer) changedArg).getClass();
                ThemeWrappers.ThemedSurface(this.dark, this.enabled, composeLambda, composer, u_2.M(385));
                break;
            case 1:
                String hoisted = (String) this.payload;
                t_2 composer2 = (t_2) composerArg;
                ((Integer) changedArg).getClass();
                AiEditSheetKt.GuideChoiceScreen(this.dark, this.enabled, hoisted, composer2, u_2.M(1));
                break;
            default:
                ZeroArgCallback cb = (ZeroArgCallback) this.payload;
                t_2 composer3 = (t_2) composerArg;
                ((Integer) changedArg).getClass();
                // The ZeroArgCallback payload is also cast to Function0, so it must implement
                // both.
                LoginScreenKt.StatefulActionButton(this.dark, this.enabled, (kotlin.jvm.functions.Function0) cb, composer3, u_2.M(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
