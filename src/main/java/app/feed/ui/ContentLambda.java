/*
 * Renders one of five footer or button composables, chosen by caseIndex, and passes along the
 * title, modifier, click callback, enabled and visible flags and changedFlags stored at
 * construction. invoke casts the composer argument, checks that the second argument is an Integer,
 * calls the chosen function and returns kj.g0_2.a. Both constructors fill the same fields: one
 * fixes the case, and the other takes it as its last argument.
 */
package app.feed.ui;

import app.callbacks2.TwoArgCallback;
import app.ui2.ComposeComponents;
import app.concept2.SelroZaScreen;
import app.likelist.LikeListUi;
import app.ui.concept.ConceptComposablesKt;

public final class ContentLambda implements TwoArgCallback {
    public final int caseIndex;
    public final String title;
    public final boolean enabled;
    public final boolean visible;
    public final app.callbacks2.ZeroArgCallback onClick;
    public final r1.p_2 modifier;
    public final int changedFlags;

    // Always builds the case-1 variant
    public ContentLambda(String titleText, boolean isEnabled, boolean isVisible, app.callbacks2.ZeroArgCallback click, r1.p_2 mod, int unused, int flags) {
        caseIndex = 1;
        title = titleText;
        enabled = isEnabled;
        visible = isVisible;
        onClick = click;
        modifier = mod;
        changedFlags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (caseIndex) {
            case 0:
                {
                    // The cast throws ClassCastException if the caller passes a composer of
                    // another type. The next line also throws ClassCastException if the second
                    // argument is not an Integer, or NullPointerException if it is null.
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    int i = androidx.compose.runtime.u_2.M(1);
                    WorkListScreens.loadMoreFooter(changedFlags, i, composer, title, modifier, onClick, this.enabled, visible);
                    break;
                }
            case 1:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    // The argument order differs from the other cases here: the M(1) result comes
                    // first and changedFlags second.
                    ComposeComponents.TitleActionButton(androidx.compose.runtime.u_2.M(1), changedFlags, composer, title, modifier, onClick, this.enabled, visible);
                    break;
                }
            case 2:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    int i = androidx.compose.runtime.u_2.M(1);
                    // Only this case casts onClick to Function0, so a callback that does not
                    // implement it throws ClassCastException at this call.
                    SelroZaScreen.LoadingFooter(changedFlags, i, composer, title, modifier, (kotlin.jvm.functions.Function0) onClick, this.enabled, visible);
                    break;
                }
            case 3:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    int i = androidx.compose.runtime.u_2.M(1);
                    LikeListUi.loadMoreFooter(changedFlags, i, composer, title, modifier, onClick, this.enabled, visible);
                    break;
                }
            // Any index other than 0 to 3, including a negative one, reaches renderLoadState.
            default:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).getClass();
                    int i = androidx.compose.runtime.u_2.M(1);
                    ConceptComposablesKt.renderLoadState(changedFlags, i, composer, title, modifier, onClick, this.enabled, visible);
                    break;
                }
        }
        return kj.g0_2.a;
    }

    /**
     * The parameters come in a different order from the first constructor, with the case index
     * last. For example, i2 = 3 selects LikeListUi.loadMoreFooter.
     */
    public ContentLambda(boolean z, boolean z1, int i, String s, app.callbacks2.ZeroArgCallback a_, r1.p_2 p_, int i1, int i2) {
        caseIndex = i2;
        enabled = z;
        visible = z1;
        changedFlags = i;
        title = s;
        onClick = a_;
        modifier = p_;
    }
}
