/*
 * Provides a draw-scope callback that stretches a layer vertically while the drag offset sits
 * below the minimum anchor; kind 0 applies the stretch and any other kind applies its reciprocal.
 * Both read the offset and anchors from the holder's drag state on every call, derive the
 * overshoot, and pivot at the horizontal centre of the top edge.
 */
package app.ui;

import app.callbacks2.OneArgCallback;
import app.core.Unit;
import app.graphics.ColorFactory;
import app.graphics.DrawScope;

public final class DrawFractionLambda implements OneArgCallback {
    public final int kind;
    public final ValueHolder holder;

    public DrawFractionLambda(ValueHolder valueHolder, int kind) {
        this.kind = kind;
        this.holder = valueHolder;
    }

    // Stretches by the distance still missing to the minimum anchor, relative to the low 32 bits of the packed size.
    private Object scaleUp(DrawScope drawScope) {
        ValueHolder valueHolder = this.holder;
        float offset = valueHolder.dragState.offset();
        float minPosition = valueHolder.dragState.anchors().minPosition();
        float overshoot;
        // Overshoot is positive only when offset is strictly below minPosition; otherwise scaleY
        // is reset to exactly 1.
        if (offset < minPosition) {
            overshoot = minPosition - offset;
        } else {
            overshoot = 0.0f;
        }
        // Example: a height of 200 with overshoot 20 gives scaleY (200 + 20) / 200 = 1.1.
        drawScope.setScaleY(overshoot > 0.0f
                ? (Float.intBitsToFloat((int) (drawScope.size & 0xffffffffL)) + overshoot)
                / Float.intBitsToFloat((int) (0xffffffffL & drawScope.size)) : 1.0f);
        drawScope.setTransformOrigin(ColorFactory.pivot(0.5f, 0.0f));
        return Unit.INSTANCE;
    }

    // Inverse of scaleUp, so content inside the stretched layer keeps its size.
    private Object scaleDown(DrawScope drawScope) {
        ValueHolder valueHolder = this.holder;
        float offset = valueHolder.dragState.offset();
        float minPosition = valueHolder.dragState.anchors().minPosition();
        float overshoot;
        if (offset < minPosition) {
            overshoot = minPosition - offset;
        } else {
            overshoot = 0.0f;
        }
        // With the same height 200 and overshoot 20, this gives 1 / 1.1, about 0.909.
        drawScope.setScaleY(overshoot > 0.0f
                ? 1.0f / ((Float.intBitsToFloat((int) (drawScope.size & 0xffffffffL)) + overshoot)
                / Float.intBitsToFloat((int) (drawScope.size & 0xffffffffL))) : 1.0f);
        drawScope.setTransformOrigin(ColorFactory.pivot(0.5f, 0.0f));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object drawScopeArg) {
        int kind = this.kind;
        DrawScope drawScope = (DrawScope) drawScopeArg;
        // Only kind 0 scales up; any other value, not just 1, scales down.
        switch (kind) {
            case 0: {
                return this.scaleUp(drawScope);
            }
            default: {
                return this.scaleDown(drawScope);
            }
        }
    }
}
