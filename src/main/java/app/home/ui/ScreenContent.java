/*
 * Restart callback that re-invokes one of three composables with captured arguments, chosen by the
 * constructor that set kind: 0 for MainFeedScreens.showMainFeedContent, 1 for
 * ConceptCardKt.StatItem, 2 for SelroZaComposables.LoreSection. The fields are shared across
 * kinds, so arg, arg2 and content change type from kind to kind and invoke casts them back.
 */
package app.home.ui;

import androidx.compose.runtime.u_2;

import app.concept.ConceptCardKt;

import app.persona.SelroZaComposables;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r1.p_2;

public final class ScreenContent implements Function2 {
    // Selects which composable this restart lambda calls; set by the constructor used.
    public final int kind;
    /**
     * In kind 0 this is the first int passed to showMainFeedContent; in kinds 1 and 2 it is ORed
     * with 1 and passed through u_2.M.
     */
    public final int flags;
    /**
     * A Map in kind 0 and a String in kinds 1 and 2.
     */
    public final Object arg;
    /**
     * A Function1 in kind 0 and a String in kinds 1 and 2.
     */
    public final Object arg2;
    public final zj.a_2 onAction;
    /**
     * A p_2 modifier in kinds 0 and 1 and a Function2 in kind 2.
     */
    public final Object content;
    /**
     * ORed with 1 before u_2.M in kind 0; passed unchanged as the last argument in kinds 1 and 2.
     */
    public final int changed;

    public ScreenContent(int flags, Map arg, Function1 arg2, zj.a_2 onAction, p_2 modifier, int changed) {
        kind = 0;
        this.flags = flags;
        this.arg = arg;
        this.arg2 = arg2;
        this.onAction = onAction;
        this.content = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (kind) {
            case 0: {
                Map map = (Map) arg;
                Function1 onSelect = (Function1) arg2;
                p_2 modifier = (p_2) content;
                androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerValue;
                ((Integer) changedValue).getClass();
                // Setting bit 0 before u_2.M turns changed 6 into 7; a value that already has it,
                // such as 7, stays the same.
                int changedBits = u_2.M(changed | 1);
                MainFeedScreens.showMainFeedContent(flags, map, onSelect, onAction, modifier, composer, changedBits);
                break;
            }
            case 1: {
                String text = (String) arg;
                String text2 = (String) arg2;
                p_2 modifier = (p_2) content;
                androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerValue;
                ((Integer) changedValue).getClass();
                int changedBits = u_2.M(flags | 1);
                ConceptCardKt.StatItem(text, text2, onAction, modifier, composer, changedBits, changed);
                break;
            }
            default: {
                String text = (String) arg;
                String text2 = (String) arg2;
                Function2 content2 = (Function2) content;
                androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerValue;
                ((Integer) changedValue).getClass();
                int changedBits = u_2.M(flags | 1);
                SelroZaComposables.LoreSection(text, text2, content2, onAction, composer, changedBits, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ScreenContent(String arg, String arg2, zj.a_2 onAction, p_2 modifier, int flags, int changed) {
        kind = 1;
        this.arg = arg;
        this.arg2 = arg2;
        this.onAction = onAction;
        this.content = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    public ScreenContent(String arg, String arg2, Function2 content, zj.a_2 onAction, int flags, int changed) {
        kind = 2;
        this.arg = arg;
        this.arg2 = arg2;
        this.content = content;
        this.onAction = onAction;
        this.flags = flags;
        this.changed = changed;
    }
}
