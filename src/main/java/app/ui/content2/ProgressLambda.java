/*
 * Captures the full argument list of one of two large composable calls so it can be replayed later
 * with only a Composer. The first constructor (kind 0) fills the slots for
 * AnimationSpec.renderContent, and the second (kind 1) fills them for FeedComponents.feedHeader,
 * placing some arguments in slots whose names do not follow their position. invoke reads every
 * slot, casts each back to the type its branch expects, and forwards the two saved change-flag
 * words, forcing bit 0 on the first.
 */
package app.ui.content2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposeStateKt;
import app.callbacks2.ThreeArgCallback;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.concept.sync.ProfileService;
import app.coroutine.FeedComponents;
import app.pelvalia.Author;
import app.selroza.service.SelroZaServiceImpl;
import app.route2.RoutingService;
import app.ui.ContentParams;
import app.ui.ContentStyle;
import b0.ActionCallback;
import kj.Unit;
import l1.ComposableCache;
import r1.Modifier2;
import z.ScopeHolder;
import java.util.List;

public final class ProgressLambda implements TwoArgCallback {
    /**
     * First change-flag word; invoke passes changed | 1 through updateChangedFlags, so 6 becomes
     * 7.
     */
    public final int changed;
    /**
     * Second change-flag word, passed through updateChangedFlags with no extra bits.
     */
    public final int changedNext;
    public final Object eighth;
    public final Object eleventh;
    public final Object fifth;
    public final Object first;
    public final boolean flag1;
    public final boolean flag2;
    public final Object fourth;
    /**
     * Set to 0 or 1 by the constructors; invoke sends any non-zero value to the feed header
     * branch.
     */
    public final int kind;
    public final Object ninth;
    public final Object second;
    public final Object seventh;
    public final Object sixth;
    public final Object tenth;
    public final Object third;

    /**
     * Kind 0 stores its arguments in call order, first through eleventh, with the two booleans
     * placed between the seventh and eighth arguments.
     */
    public ProgressLambda(CharSequence charSequence, TwoArgCallback twoArgCallback, ContentStyle contentStyle, ThreeArgCallback threeArgCallback, TwoArgCallback twoArgCallback2, TwoArgCallback twoArgCallback3, TwoArgCallback twoArgCallback4, boolean z, boolean z2, ScopeHolder scopeHolder, ActionCallback actionCallback, ContentParams contentParams, ComposableCache composableCache, int i, int i2) {
        this.kind = 0;
        this.first = charSequence;
        this.second = twoArgCallback;
        this.third = contentStyle;
        this.fourth = threeArgCallback;
        this.fifth = twoArgCallback2;
        this.sixth = twoArgCallback3;
        this.seventh = twoArgCallback4;
        this.flag1 = z;
        this.flag2 = z2;
        this.eighth = scopeHolder;
        this.ninth = actionCallback;
        this.tenth = contentParams;
        this.eleventh = composableCache;
        this.changed = i;
        this.changedNext = i2;
    }

    /**
     * Kind 1 stores its arguments out of slot order: fifth holds the list, sixth the second
     * string, seventh and third the first two callbacks, and fourth the service. The default
     * branch of invoke must read the slots in the same mapping, so any change here needs a
     * matching change there.
     */
    public ProgressLambda(Author author, String str, List list, boolean z, boolean z2, String str2, ZeroArgCallback zeroArgCallback, ZeroArgCallback zeroArgCallback2, SelroZaServiceImpl selroZaServiceImpl, ProfileService profileService, RoutingService routingService, ZeroArgCallback zeroArgCallback3, Modifier2 modifier2, int i, int i2) {
        this.kind = 1;
        this.first = author;
        this.second = str;
        this.fifth = list;
        this.flag1 = z;
        this.flag2 = z2;
        this.sixth = str2;
        this.seventh = zeroArgCallback;
        this.third = zeroArgCallback2;
        this.fourth = selroZaServiceImpl;
        this.eighth = profileService;
        this.ninth = routingService;
        this.tenth = zeroArgCallback3;
        this.eleventh = modifier2;
        this.changed = i;
        this.changedNext = i2;
    }

    @Override // app.callbacks2.TwoArgCallback
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        int i2 = this.changedNext;
        int i3 = this.changed;
        // Every slot is read up front because both branches share the same fields under different
        // casts.
        Object obj3 = this.eleventh;
        Object obj4 = this.tenth;
        Object obj5 = this.ninth;
        Object obj6 = this.eighth;
        Object obj7 = this.fourth;
        Object obj8 = this.third;
        Object obj9 = this.seventh;
        Object obj10 = this.sixth;
        Object obj11 = this.fifth;
        Object obj12 = this.second;
        Object obj13 = this.first;
        switch (i) {
            case 0:
                ContentStyle contentStyle = (ContentStyle) obj8;
                ScopeHolder scopeHolder = (ScopeHolder) obj6;
                ContentParams contentParams = (ContentParams) obj4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AnimationSpec.renderContent((CharSequence) obj13, (TwoArgCallback) obj12, contentStyle, (ThreeArgCallback) obj7, (TwoArgCallback) obj11, (TwoArgCallback) obj10, (TwoArgCallback) obj9, this.flag1, this.flag2, scopeHolder, (ActionCallback) obj5, contentParams, (ComposableCache) obj3, composer, ComposeStateKt.updateChangedFlags(i3 | 1), ComposeStateKt.updateChangedFlags(i2));
                return unit;
            default:
                List list = (List) obj11;
                SelroZaServiceImpl selroZaServiceImpl = (SelroZaServiceImpl) obj7;
                ProfileService profileService = (ProfileService) obj6;
                RoutingService routingService = (RoutingService) obj5;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passing seventh before third undoes the constructor's mapping, which puts the
                // first callback in seventh and the second in third.
                FeedComponents.feedHeader((Author) obj13, (String) obj12, list, this.flag1, this.flag2, (String) obj10, (ZeroArgCallback) obj9, (ZeroArgCallback) obj8, selroZaServiceImpl, profileService, routingService, (ZeroArgCallback) obj4, (Modifier2) obj3, composer2, ComposeStateKt.updateChangedFlags(i3 | 1), ComposeStateKt.updateChangedFlags(i2));
                return unit;
        }
    }
}
