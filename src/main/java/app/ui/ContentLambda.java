/*
 * Stores the arguments for one of five composables and, when invoked with a Composer and an
 * Integer, calls the one chosen by $switch and returns Unit. Three constructors fix $switch at 0,
 * 1 or 3. The general constructor takes it as its last argument, which is how case 2 and the
 * default branch are reached. The six Object fields hold different types in each case; invoke
 * reads them into locals and casts each to the type its constructor stored. Only case 3 checks
 * whether to execute and remembers a callback across calls.
 */
package app.ui;

import app.editor.AccountViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import composables.ComposableCache;
import composables.ComposableLambdas;
import androidx.compose.runtime.t_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import drag.DragState;
import app.feed.viewmodel.FollowListScreens;
import app.feed.viewmodel.FollowListUiState;
import footer.FooterContentLambda;
import app.pager.LazyPager;
import androidx.compose.foundation.layout.WindowInsets;
import app.selroza.service.SelroZaServiceImpl;
import r1.p_2;
import androidx.compose.foundation.gestures.Orientation;
import app.privacy.ConsentDialogsKt;
import progress.ProgressAnimLambda;

public final class ContentLambda implements TwoArgCallback {
    /**
     * Values other than 0 to 3 all reach the default branch, which calls FollowListBody.
     */
    public final int $switch;
    /**
     * In cases 0 and 3 this is an ordinary int argument of the called composable; in the other
     * cases it is changed flags.
     */
    public final int $flags;
    public final Object $header;
    public final Object $height;
    public final Object $smallHandle;
    public final Object $largeHandle;
    public final Object $style;
    public final Object $content;

    /**
     * The leading int becomes $flags, and the three callbacks land in $smallHandle, $largeHandle
     * and $content despite those names.
     */
    public ContentLambda(int i, ComposableCache composableCache, ComposableCache composableCache2, TwoArgCallback header, TwoArgCallback footer, WindowInsets height, TwoArgCallback content, int i2) {
        this.$switch = 0;
        this.$flags = i;
        this.$header = composableCache;
        this.$height = composableCache2;
        this.$smallHandle = header;
        this.$largeHandle = footer;
        this.$style = height;
        this.$content = content;
    }

    // $switch selects which composable this lambda restarts.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts these locals according to the constructor that set its $switch, so a
        // mismatched constructor call fails with ClassCastException.
        int i = this.$switch;
        int i2 = this.$flags;
        Object obj3 = this.$style;
        Object obj4 = this.$content;
        Object obj5 = this.$largeHandle;
        Object obj6 = this.$height;
        Unit unit = Unit.INSTANCE;
        Object obj7 = this.$smallHandle;
        Object obj8 = this.$header;
        switch (i) {
            case 0:
                ComposableCache composableCache = (ComposableCache) obj8;
                ComposableCache composableCache2 = (ComposableCache) obj6;
                TwoArgCallback twoArgCallback = (TwoArgCallback) obj7;
                TwoArgCallback twoArgCallback2 = (TwoArgCallback) obj5;
                WindowInsets layoutSpec = (WindowInsets) obj3;
                TwoArgCallback twoArgCallback3 = (TwoArgCallback) obj4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The changed value is a constant 1 here, because $flags goes in as
                // SheetLayoutWithHeader's first argument.
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(1);
                SheetLayout.SheetLayoutWithHeader(this.$flags, composableCache, composableCache2, twoArgCallback, twoArgCallback2, layoutSpec, twoArgCallback3, composer, changedInstance);
                return unit;
            case 1:
                ComposableCache composableCache3 = (ComposableCache) obj8;
                Boolean bool = (Boolean) obj7;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other cases, bit 0 is set after conversion rather than before; for
                // example, a conversion result of 4 yields 5.
                int changedInstance2 = RecomposeScopeImplKt.updateChangedFlags(i2) | 1;
                // The remaining fields are passed uncast in the order $height, bool, $largeHandle,
                // $content, $style, which differs from their declaration order.
                composableCache3.invoke(this.$height, bool, this.$largeHandle, this.$content, this.$style, composer2, changedInstance2);
                return unit;
            case 2:
                // Case 2 expects five callbacks that also implement Function0, since each is cast
                // to Function0 for ReminderPrivacyDialog.
                ZeroArgCallback zeroArgCallback2 = (ZeroArgCallback) obj8;
                ZeroArgCallback zeroArgCallback3 = (ZeroArgCallback) obj6;
                ZeroArgCallback zeroArgCallback4 = (ZeroArgCallback) obj7;
                ZeroArgCallback zeroArgCallback5 = (ZeroArgCallback) obj5;
                ZeroArgCallback zeroArgCallback6 = (ZeroArgCallback) obj4;
                p_2 modifier2 = (p_2) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ConsentDialogsKt.ReminderPrivacyDialog((Function0) zeroArgCallback2, (Function0) zeroArgCallback3, (Function0) zeroArgCallback4, (Function0) zeroArgCallback5, (Function0) zeroArgCallback6, modifier2, composer3, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), 0);
                return unit;
            case 3:
                // Fields follow the constructor with the MutableState parameters: $height is the
                // modifier, $smallHandle the pager index, $largeHandle the list, $content the drag
                // state, $style a second state and $header the cache.
                p_2 modifier22 = (p_2) obj6;
                Orientation orientation = Orientation.Vertical;
                MutableState pagerIndex = (MutableState) obj7;
                SnapshotStateList snapshotStateList = (SnapshotStateList) obj5;
                DragState dragState = (DragState) obj4;
                MutableState mutableState = (MutableState) obj3;
                ComposableCache composableCache4 = (ComposableCache) obj8;
                Composer composer4 = (Composer) obj;
                int intValue = (Integer) obj2;
                // The first condition is whether the low two bits differ from 2, and the second is
                // the low bit. For example, intValue 2 passes (false, 0) and intValue 3 passes
                // (true, 1). When shouldExecute returns false, the group is skipped.
                if (androidx.compose.runtime.ComposerNewerKt.shouldExecute(composer4, (intValue & 3) != 2, intValue & 1)) {
                    // Bitwise | rather than || makes both changed checks run every time, so the
                    // composer sees the same calls on each pass.
                    boolean changed = composer4.changedInstance(dragState) | composer4.changed(mutableState);
                    Object rememberedValue = composer4.rememberedValue();
                    // The callback is rebuilt only when the drag state or the second state
                    // changed, or when nothing was remembered yet. Otherwise one
                    // ProgressAnimLambda is reused.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ProgressAnimLambda(dragState, 25, mutableState);
                        composer4.updateRememberedValue(rememberedValue);
                    }
                    OneArgCallback oneArgCallback = (OneArgCallback) rememberedValue;
                    ComposableCache composableLambda = ComposableLambdas.rememberLambda(-973877691, new FooterContentLambda(composableCache4), t_2.wrap(composer4));
                    // The changed flags here are a fixed literal, not derived from intValue.
                    LazyPager.LazyPagerContent(modifier22, this.$flags, pagerIndex, snapshotStateList, oneArgCallback, composableLambda, composer4, 102263808);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            // This branch is reached through the general constructor with any $switch other than 0
            // to 3.
            default:
                p_2 modifier23 = (p_2) obj8;
                FollowListUiState followListUiState = (FollowListUiState) obj6;
                AccountViewModel accountViewModel = (AccountViewModel) obj7;
                SelroZaServiceImpl selroZaServiceImpl = (SelroZaServiceImpl) obj5;
                ZeroArgCallback zeroArgCallback7 = (ZeroArgCallback) obj4;
                Function1 oneArgCallback2 = (Function1) obj3;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The composer is passed through t_2.wrap rather than directly, and bit 0 of
                // $flags is set before conversion.
                FollowListScreens.FollowListBody(modifier23, followListUiState, accountViewModel, selroZaServiceImpl, (Function0) zeroArgCallback7, (Function1) oneArgCallback2, t_2.wrap(composer5), RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
        }
    }

    /**
     * Takes $switch as its last argument and $flags as the one before it; the callback goes into
     * $content.
     */
    public ContentLambda(Object obj, Object obj2, Object obj3, Object obj4, ZeroArgCallback zeroArgCallback, Object obj5, int i, int i2) {
        this.$switch = i2;
        this.$header = obj;
        this.$height = obj2;
        this.$smallHandle = obj3;
        this.$largeHandle = obj4;
        this.$content = zeroArgCallback;
        this.$style = obj5;
        this.$flags = i;
    }

    public ContentLambda(ComposableCache listState, Object edgeInsets, Boolean showOverlay, Object onPageChange, Object onMediaClick, Object initialPath, int i) {
        this.$switch = 1;
        this.$header = listState;
        this.$height = edgeInsets;
        this.$smallHandle = showOverlay;
        this.$largeHandle = onPageChange;
        this.$content = onMediaClick;
        this.$style = initialPath;
        this.$flags = i;
    }

    /**
     * Parameter names do not match their fields; for example, smallHandle is stored in $height and
     * read as the modifier in case 3.
     */
    public ContentLambda(p_2 smallHandle, int i, MutableState pagerIndex, SnapshotStateList snapshotStateList, DragState largeHandle, MutableState mutableState, ComposableCache content) {
        this.$switch = 3;
        Orientation orientation = Orientation.Vertical;
        this.$height = smallHandle;
        this.$flags = i;
        this.$smallHandle = pagerIndex;
        this.$largeHandle = snapshotStateList;
        this.$content = largeHandle;
        this.$style = mutableState;
        this.$header = content;
    }
}
