/*
 * Renders a list with its change handler when invoked with a Composer. Mode 0 draws
 * ListComposables.ItemsList and any other mode draws BannerComposables.BannerList. Both branches
 * pass the same list and callback and return Unit. The constructor's third int is not stored.
 */
package app.sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.banner.BannerComposables;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;

public final class ListStateUpdater implements TwoArgCallback {
    public final int mode;
    public final OneArgCallback onChange;
    public final List updatedList;

    public ListStateUpdater(List list, OneArgCallback oneArgCallback, int i, int i2) {
        this.mode = i2;
        this.updatedList = list;
        this.onChange = oneArgCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.mode) {
            case 0:
                List list = this.updatedList;
                // onChange is cast to Function1, so it must implement that interface or a
                // ClassCastException is thrown.
                ListComposables.ItemsList(list, (Function1) this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                List list2 = this.updatedList;
                BannerComposables.BannerList(list2, (Function1) this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
