/*
 * Layout node that sizes and positions a square child from the expanded and end flags, animating
 * both values through two ValueAnimators. measure computes a target size and offset, then measures
 * the child at the animated size. It starts a TopAppBarContainer coroutine whenever an animator's
 * state differs from its target, and places the child with ThumbPlacement. onAttach starts an
 * InteractionWatcher coroutine.
 */
package app.ui;

import androidx.compose.runtime.t2;
import androidx.compose.animation.core.AnimationSpec;
import app.animation.ValueAnimator;
import app.compose.core.LayoutModifier;
import app.lambda.EmptyMap;
import coroutines.BuildersKt2;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.layout.MeasureResult;
import measure.MeasureScope;
import measure.Measurable;
import measure.Placeable;
import modifier.ModifierNode;
import theme.Dimens;
import units.Constraints;
import units.ConstraintsFactory;
import units.Preconditions;

public final class SizeAnimationModifier extends ModifierNode implements LayoutModifier {
    public InteractionSource interactionSource;
    public boolean isExpanded;
    public AnimationSpec spec;
    public boolean isEnd;
    public ValueAnimator widthAnim;
    public ValueAnimator heightAnim;
    public float lastWidth;
    public float lastHeight;

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // The child counts as having content only when both its minimum intrinsic height and its
        // minimum intrinsic width are non-zero.
        int hasContent = measurable.minIntrinsicHeight(Constraints.maxWidth(constraints)) != 0
                && measurable.minIntrinsicWidth(Constraints.maxHeight(constraints)) != 0 ? 1 : 0;
        // The target size is Dimens.sizeStart when isEnd, endInset for an empty collapsed child,
        // and startInset otherwise.
        float sizePx = scope.toPx(this.isEnd ? Dimens.sizeStart
                : hasContent == 0 && !isExpanded ? InsetValues.endInset : InsetValues.startInset);
        ValueAnimator sizeAnim = heightAnim;
        // While heightAnim exists, the child is measured at its current animated value truncated
        // to int, not at the target.
        int size = (int) (sizeAnim != null ? ((Number) sizeAnim.value()).floatValue() : sizePx);

        if (((size >= 0 ? 1 : 0) & (size >= 0 ? 1 : 0)) == 0) {
            Preconditions.check("width and height must be >= 0");
        }

        Placeable placeable = measurable.measure(ConstraintsFactory.exact(size, size, size, size));
        // The default offset centres the size within bottomInset, e.g. a bottomInset of 48dp and a
        // size of 24dp give 12dp.
        float offset = scope.toPx((InsetValues.bottomInset - scope.toDp(sizePx)) / 2.0F);
        float endOffset = scope.toPx(InsetValues.topInset - InsetValues.startInset - InsetValues.centerOffset);
        boolean isEnd = this.isEnd;

        if (isEnd && isExpanded) {
            offset = endOffset - scope.toPx(Dimens.sizeEnd);
        } else if (isEnd && !isExpanded) {
            offset = scope.toPx(Dimens.sizeEnd);
        } else if (isExpanded) {
            offset = endOffset;
        }

        // heightAnim tracks the size (tag 0) and widthAnim tracks the offset (tag 1); a new
        // animation starts only when the target differs or there is no animator yet.
        ValueAnimator sizeTarget = heightAnim;
        Float currentSize;
        if (sizeTarget != null) {
            currentSize = (Float) ((t2) sizeTarget.state).getValue();
        } else {
            currentSize = null;
        }

        if (currentSize == null || currentSize.floatValue() != sizePx) {
            BuildersKt2.launch(this.coroutineScope(), null, new TopAppBarContainer(this, sizePx, null, 0), 3);
        }

        ValueAnimator offsetTarget = this.widthAnim;
        Float currentOffset;
        if (offsetTarget != null) {
            currentOffset = (Float) ((t2) offsetTarget.state).getValue();
        } else {
            currentOffset = null;
        }

        if (currentOffset == null || currentOffset.floatValue() != offset) {
            BuildersKt2.launch(this.coroutineScope(), null, new TopAppBarContainer(this, offset, null, 1), 3);
        }

        // The first values are recorded only while both stored values are still NaN.
        if (Float.isNaN(this.lastHeight) && Float.isNaN(this.lastWidth)) {
            this.lastHeight = sizePx;
            this.lastWidth = offset;
        }

        ThumbPlacement placement = new ThumbPlacement(placeable, this, offset);
        return scope.layout(size, size, EmptyMap.instance, placement);
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        BuildersKt2.launch(this.coroutineScope(), null, new InteractionWatcher(this, null, 1), 3);
    }
}
