/*
 * Holds the arguments for one of two composables and, when invoked with a Composer and an Integer,
 * calls that composable with them and returns Unit. The constructor taking a Modifier2 sets
 * $switch to 0, which calls AppBarContent. The constructor taking three strings sets it to 1,
 * which calls IntroVideoStep. The four Object fields hold different types in each case, and invoke
 * casts them back.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import kotlin.Unit;
import graphics.ContentColor;
import interaction.ScopeHolder;
import modifiers.Modifier2;
import app.onboarding.AiEditSheetKt;

public final class ActionLambda implements TwoArgCallback {
    /**
     * Only 0 and 1 are ever assigned, so the default branch in invoke serves case 1.
     */
    public final int $switch;
    public final Object $actions;
    public final boolean $canNavigateUp;
    public final Object $config;
    /**
     * These are the caller's changed flags; invoke sets bit 0 before passing them through
     * updateChangedFlags.
     */
    public final int $flags;
    public final Object $modifier;
    public final Object $navigationIcon;
    public final boolean $showSearch;

    /**
     * Here the fields hold three strings and a callback rather than what their names suggest; the
     * default branch in invoke casts them back in this same order.
     */
    public ActionLambda(String str, String str2, String str3, boolean z, boolean z2, ZeroArgCallback zeroArgCallback, int i) {
        this.$switch = 1;
        this.$showSearch = z;
        this.$canNavigateUp = z2;
        this.$flags = i;
        this.$modifier = str;
        this.$config = str2;
        this.$actions = str3;
        this.$navigationIcon = zeroArgCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switch) {
            case 0:
                Modifier2 modifier2 = (Modifier2) this.$modifier;
                ToolbarState toolbarState = (ToolbarState) this.$config;
                ScopeHolder scopeHolder = (ScopeHolder) this.$actions;
                ContentColor contentColor = (ContentColor) this.$navigationIcon;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For example, $flags 6 becomes 7 before conversion.
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                AppBarKt.AppBarContent(modifier2, this.$showSearch, this.$canNavigateUp, toolbarState, scopeHolder, contentColor, composer, changedInstance);
                break;
            default:
                String str = (String) this.$modifier;
                String str2 = (String) this.$config;
                String str3 = (String) this.$actions;
                ZeroArgCallback zeroArgCallback = (ZeroArgCallback) this.$navigationIcon;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedInstance2 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                AiEditSheetKt.IntroVideoStep(str, str2, str3, this.$showSearch, this.$canNavigateUp, zeroArgCallback, composer2, changedInstance2);
                break;
        }
        return Unit.INSTANCE;
    }

    public ActionLambda(Modifier2 modifier2, boolean z, boolean z2, ToolbarState toolbarState, ScopeHolder scopeHolder, ContentColor contentColor, int i) {
        this.$switch = 0;
        this.$modifier = modifier2;
        this.$showSearch = z;
        this.$canNavigateUp = z2;
        this.$config = toolbarState;
        this.$actions = scopeHolder;
        this.$navigationIcon = contentColor;
        this.$flags = i;
    }
}
