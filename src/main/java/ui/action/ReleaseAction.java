/*
 * When invoked, releases the held Releasable, dismisses the flow emitter state if one is set, and
 * submits the stored string to the report task together with the stored callback wrapped in a
 * WrappedAction. The two mode branches differ only in the first WrappedAction argument: 23 for
 * mode 0 and 22 for any other mode. Every call returns Unit.
 */
package ui.action;

import app.ui.WrappedAction;

import kj.Unit;

import r2.FlowEmitterState;
import r2.FollowConceptListRequestCompanion;

import w1.Releasable;

import app.callbacks2.ZeroArgCallback;

public final class ReleaseAction implements ZeroArgCallback {
    public final ZeroArgCallback ConversationListItemKt;
    public final int fiveDotsLoaderLarge;
    public final Releasable releasable;
    public final String makeXAxisTextLayout;
    public final FlowEmitterState newCache;
    public final ReportTask update;

    public ReleaseAction(Releasable releasable, FlowEmitterState flowEmitterState, ReportTask reportTask, String str, ZeroArgCallback callback, int i) {
        this.fiveDotsLoaderLarge = i;
        this.releasable = releasable;
        this.newCache = flowEmitterState;
        this.update = reportTask;
        this.makeXAxisTextLayout = str;
        this.ConversationListItemKt = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.fiveDotsLoaderLarge) {
            case 0:
                Releasable.release(this.releasable);
                // newCache may be null and is then skipped; when set, it must be a
                // FollowConceptListRequestCompanion or the cast throws.
                if (this.newCache != null) {
                    ((FollowConceptListRequestCompanion) this.newCache).dismiss();
                }
                ReportTask reportTask = this.update;
                String str = this.makeXAxisTextLayout;
                ZeroArgCallback callback = this.ConversationListItemKt;
                // The callback is not run here; it is handed to the report task inside the
                // wrapper, after release and dismissal.
                reportTask.submit(str, new WrappedAction(23, callback));
                return Unit.INSTANCE;
            default:
                Releasable.release(this.releasable);
                if (this.newCache != null) {
                    ((FollowConceptListRequestCompanion) this.newCache).dismiss();
                }
                ReportTask reportTask2 = this.update;
                String str2 = this.makeXAxisTextLayout;
                ZeroArgCallback callback2 = this.ConversationListItemKt;
                reportTask2.submit(str2, new WrappedAction(22, callback2));
                return Unit.INSTANCE;
        }
    }
}
