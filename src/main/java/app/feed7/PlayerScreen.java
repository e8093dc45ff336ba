/*
 * Composable body of a panel. The panel is sized to a fraction of the screen height, aligned in
 * its box, shifted by a remembered offset, clipped with rounded top corners and hooked to a
 * nested-scroll drag connection. It then draws a surface with the skin's comment background. The
 * surface content is a ContentLambda built from the comment, state and callback fields, so
 * everything the content needs is captured here at construction.
 */
package app.feed7;

import app.animation.ValueAnimator;
import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.creation.OffsetFunction;
import app.feed.ContentLambda;
import material.Surfaces;
import app.compose2.CommentSkin;
import app.compose2.HeaderComponents;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerCompanion;
import androidx.compose.runtime.MutableState;

import composablelambda.ComposableLambdas;
import draw.DrawModifiers;
import layout.BoxScope;
import layout.LayoutModifiers;
import layout.SizeKt;
import nestedscroll.NestedScrollModifiers;
import shapes.Shapes;

import java.util.List;

import kotlincore.Unit;

import kotlinx.coroutines.CoroutineScope;

import unit.Density;

import modifiers.Alignment;
import modifiers.Modifier2;
import modifiers.ModifierCompanion;

public final class PlayerScreen implements TwoArgCallback {
    public final Density density;
    public final float offsetValue;
    public final PanelDragConnection dragConnection;
    public final float screenHeight;
    public final float heightFraction;
    public final String commentId;
    public final String parentCommentId;
    public final String userName;
    public final List items;
    public final Boolean enabled;
    public final StateHolder stateHolder;
    public final CoroutineScope scope;
    public final View view;
    public final ValueAnimator animator;
    public final ZeroArgCallback onDismiss;
    public final MutableState inputTextState;
    public final MutableState replyTargetState;
    public final MutableState inputVisibleState;

    public PlayerScreen(Density density, float offsetValue, PanelDragConnection dragConnection, float screenHeight, float heightFraction, String commentId, String parentCommentId, String userName, List items, Boolean enabled, StateHolder stateHolder, CoroutineScope scope, View view, ValueAnimator animator, ZeroArgCallback onDismiss, MutableState inputTextState, MutableState replyTargetState, MutableState inputVisibleState) {
        this.density = density;
        this.offsetValue = offsetValue;
        this.dragConnection = dragConnection;
        this.screenHeight = screenHeight;
        this.heightFraction = heightFraction;
        this.commentId = commentId;
        this.parentCommentId = parentCommentId;
        this.userName = userName;
        this.items = items;
        this.enabled = enabled;
        this.stateHolder = stateHolder;
        this.scope = scope;
        this.view = view;
        this.animator = animator;
        this.onDismiss = onDismiss;
        this.inputTextState = inputTextState;
        this.replyTargetState = replyTargetState;
        this.inputVisibleState = inputVisibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed int are 2 and the composer allows it, the body is
        // skipped and the previous output is kept.
        if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            // The background color comes from the skin read out of the composition here.
            CommentSkin commentSkin = (CommentSkin) composer.consume(HeaderComponents.headerCache);
            // Height is screenHeight times heightFraction, converted to dp by density. Example:
            // 2000 px times 0.7 is 1400 px, which at density 3.5 is 400 dp. Width fills the
            // parent.
            Modifier2 alignedModifier = BoxScope.INSTANCE.align(SizeKt.height(SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), this.density.toDp(this.screenHeight * this.heightFraction)), Alignment.defaultAlignment);
            boolean offsetChanged = composer.changed(this.offsetValue);
            Object remembered = composer.rememberedValue();
            // The offset function is rebuilt only when offsetValue changes or nothing is
            // remembered yet, so recompositions with the same offset reuse one instance.
            if (offsetChanged || remembered == ComposerCompanion.EMPTY) {
                remembered = new OffsetFunction(this.offsetValue, 3);
                composer.updateRememberedValue(remembered);
            }
            Modifier2 offsetModifier = LayoutModifiers.offset(alignedModifier, (OneArgCallback) remembered);
            // Radius 16 on both top corners and 0 on both bottom corners.
            float f = 16;
            // Modifiers wrap in this order: size and alignment, offset, rounded clip, then nested
            // scroll through dragConnection. The content lambda is remembered with the composer
            // under the fixed key 1365269494.
            Surfaces.surface(NestedScrollModifiers.nestedScroll(DrawModifiers.clip(offsetModifier, Shapes.roundedCornerShape(f, f, 0.0f, 0.0f, 12)), this.dragConnection, null), null, commentSkin.commentBackground, 0L, 0.0f, 8, null, ComposableLambdas.rememberLambda(1365269494, new ContentLambda(this.commentId, this.parentCommentId, this.userName, this.items, this.enabled, this.stateHolder, this.scope, this.view, this.animator, this.onDismiss, this.inputTextState, this.replyTargetState, this.inputVisibleState), composer), composer, 12779520, 90);
        }
        return Unit.INSTANCE;
    }
}
