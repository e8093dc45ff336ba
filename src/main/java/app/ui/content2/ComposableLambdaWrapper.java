/*
 * Defers one of two render calls until it is invoked with a Composer. Kind 0 goes to
 * InitListener.renderOverlay, and any other kind goes to AnimationSpec.renderSlot. Both receive
 * the stored value, config and content, plus the saved change flags with bit 0 set.
 */
package app.ui.content2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposeStateKt;
import app.callbacks2.TwoArgCallback;
import app.dispatch2.DispatchConfig;
import kj.Unit;

public final class ComposableLambdaWrapper implements TwoArgCallback {
    /**
     * Change flags captured at creation. Bit 0 is OR-ed in before they pass through
     * updateChangedFlags, so 4 becomes 5.
     */
    public final int changed;
    public final DispatchConfig config;
    public final TwoArgCallback content;
    public final int kind;
    public final long value;

    public ComposableLambdaWrapper(long j, DispatchConfig dispatchConfig, TwoArgCallback twoArgCallback, int i, int i2) {
        this.kind = i2;
        this.value = j;
        this.config = dispatchConfig;
        this.content = twoArgCallback;
        this.changed = i;
    }

    @Override // app.callbacks2.TwoArgCallback
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is ignored; only the captured flags are forwarded.
                int updateChangedFlags = ComposeStateKt.updateChangedFlags(this.changed | 1);
                InitListener.renderOverlay(this.value, this.config, this.content, composer, updateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = ComposeStateKt.updateChangedFlags(this.changed | 1);
                AnimationSpec.renderSlot(this.value, this.config, this.content, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
