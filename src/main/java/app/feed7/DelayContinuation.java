package app.feed7;

import continuations.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    public final PanelDragConnection $this;
    public Object result;
    public int label;

    public DelayContinuation(PanelDragConnection panelDragConnection, ContinuationImpl continuation) {
        super(continuation);
        this.$this = panelDragConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters y0 (onPreFling) with a zero velocity. The sign bit of label marks the resumption.
        return this.$this.y0(new n3.q_2(0L), this);
    }
}
