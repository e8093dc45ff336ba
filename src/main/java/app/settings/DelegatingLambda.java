/*
 * Maps one two-argument callback onto one of three composable calls. The kind value set at
 * construction picks which call invoke makes, content carries that call's main argument, and
 * enabled is passed along as its flag. The first argument of invoke is used as the composer.
 */
package app.settings;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.home.ui.MainFeedScreens;
import app.state.ContentState;
import app.ui.compose2.ComposeHelpers;
import app.ui.modifier.Modifier2;

import kj.g0_2;

public final class DelegatingLambda implements TwoArgCallback {
    public final int kind;
    public final Object content;
    public final boolean enabled;

    /**
     * This constructor always produces kind 0, the test-environment switch. The int argument is
     * ignored.
     */
    public DelegatingLambda(int i, OneArgCallback oneArgCallback, boolean enabled) {
        this.kind = 0;
        this.enabled = enabled;
        this.content = oneArgCallback;
    }

    public DelegatingLambda(Object content, int i, int kind, boolean enabled) {
        this.kind = kind;
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object testEnv, Object changed) {
        switch (kind) {
            case 0:
                SettingsComposables2.TestEnvSwitch(enabled, (OneArgCallback) content, (t_2) testEnv, u_2.M(1));
                break;
            case 1:
                MainFeedScreens.showMainFeed((Modifier2) content, enabled, (t_2) testEnv, u_2.M(1));
                break;
            // Any kind other than 0 or 1 lands here, so content must then be a ContentState.
            default:
                ComposeHelpers.render((ContentState) content, enabled, (t_2) testEnv, u_2.M(1));
                break;
        }
        return g0_2.a;
    }
}
