/*
 * Packs the arguments of one of two composable calls into a single two-argument callback. The
 * constructor used fixes kind, and invoke uses kind to call RecommendListScreen or
 * RecommendListContent with the stored fields cast back to their types.
 */
package app.concept5;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.util.AppUtils;

import base.Callback;
import base.Unit;

import modifiers.Modifier2;

import app.selroza.service.SelroZaServiceImpl;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;

public final class ComposeLambdaWrapper implements TwoArgCallback {
    /**
     * The ProfileViewModel constructor sets 0 and the RecommendState constructor sets 1; invoke
     * treats every value other than 0 as 1.
     */
    public final int kind;
    public final Modifier2 modifier;
    /**
     * Holds a ProfileViewModel when kind is 0 and a RecommendState when kind is 1, just as content
     * and extra hold different types per kind.
     */
    public final Object state;
    public final OneArgCallback onAction;
    public final Callback content;
    public final ZeroArgCallback callback;
    public final Object extra;
    public final boolean enabled;
    public final boolean flag;
    public final int bits;

    public ComposeLambdaWrapper(Modifier2 modifier2, ProfileViewModel profileViewModel, ZeroArgCallback zeroArgCallback, OneArgCallback oneArgCallback, ZeroArgCallback zeroArgCallback2, SelroZaServiceImpl selroZaServiceImpl, boolean enabled, boolean flag, int bits) {
        this.kind = 0;
        this.modifier = modifier2;
        this.state = profileViewModel;
        this.callback = zeroArgCallback;
        this.onAction = oneArgCallback;
        this.content = zeroArgCallback2;
        this.extra = selroZaServiceImpl;
        this.enabled = enabled;
        this.flag = flag;
        this.bits = bits;
    }

    public ComposeLambdaWrapper(Modifier2 modifier2, RecommendState recommendState, OneArgCallback oneArgCallback, OneArgCallback oneArgCallback2, ZeroArgCallback zeroArgCallback, OneArgCallback oneArgCallback3, boolean z, boolean z2, int bits) {
        this.kind = 1;
        this.modifier = modifier2;
        this.state = recommendState;
        this.onAction = oneArgCallback;
        this.content = oneArgCallback2;
        this.callback = zeroArgCallback;
        this.extra = oneArgCallback3;
        this.enabled = z;
        this.flag = z2;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts state, content and extra to what its own constructor stored, so kind
        // must stay paired with the constructor that set it.
        switch (kind) {
            case 0:
                t_2 screenComposer = (t_2) obj;
                // The stored bits go to u_2.M with the lowest bit forced on, so 0 becomes 1 and 6
                // becomes 7.
                AppUtils.RecommendListScreen(this.modifier, (ProfileViewModel) this.state, this.callback, this.onAction, (ZeroArgCallback) this.content, (SelroZaServiceImpl) this.extra, this.enabled, this.flag, screenComposer, u_2.M(this.bits | 1));
                break;
            default:
                t_2 contentComposer = (t_2) obj;
                AppUtils.RecommendListContent(this.modifier, (RecommendState) this.state, this.onAction, (OneArgCallback) this.content, this.callback, (OneArgCallback) this.extra, this.enabled, this.flag, contentComposer, u_2.M(this.bits | 1));
                break;
        }
        return Unit.instance;
    }
}
