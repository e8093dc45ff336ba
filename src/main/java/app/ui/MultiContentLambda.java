/*
 * Recomposition callback that re-invokes one of three composables with captured arguments, chosen
 * by kind: ComposeBlocks.stateContent for kind 0, ComposeHelpers.Button for kind 1, or
 * ComposeHelpers.TopAppBar for any other kind. The Object-typed fields are reused for different
 * parameter types per branch and cast back in invoke, so the kind and the stored types must match.
 * The callback-first constructor always sets kind 0, and the modifier-first one takes kind as an
 * argument for the list-based branches. The stored changed and defaults flags are forwarded, while
 * the value given to invoke is only unboxed.
 */
package app.ui;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;
import app.callbacks2.OneArgCallback;
import app.callbacks2.ThreeArgCallback;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.ui.gesture.ScrollBehavior;
import graphics.TextStyle;
import dm.ComposeHelpers;
import lang.Callback;
import kotlin.Unit;
import layout.Elevation;
import layout.HorizontalArrangement;
import layout.VerticalArrangement;
import lazy.ListState;
import modifier.HorizontalAlignment;
import modifier.Modifier2;
import modifier.VerticalAlignment;
import shapes.SelectionState;
import shapes.Shape;

public final class MultiContentLambda implements TwoArgCallback {
    public final int kind;
    public final Modifier2 modifier;
    /**
     * Holds a ZeroArgCallback for kind 0 and a ListState for the other kinds.
     */
    public final Object state;
    public final Elevation elevation;
    /**
     * Holds the text style for kind 0, a horizontal arrangement for kind 1 and a vertical
     * arrangement otherwise.
     */
    public final Object arrangement;
    /**
     * Holds the colour palette for kind 0, a vertical alignment for kind 1 and a horizontal
     * alignment otherwise.
     */
    public final Object alignment;
    /**
     * Holds a ContentStyle for kind 0 and a ScrollBehavior otherwise.
     */
    public final Object behavior;
    public final boolean enabled;
    /**
     * Holds a Shape for kind 0 and a SelectionState otherwise.
     */
    public final Object style;
    /**
     * Holds a ThreeArgCallback for kind 0 and a OneArgCallback otherwise.
     */
    public final Callback content;
    public final int changed;
    public final int defaults;

    public MultiContentLambda(Modifier2 modifier, ListState state, Elevation elevation, Object arrangement,
            Object alignment, ScrollBehavior behavior, boolean enabled, SelectionState style,
            OneArgCallback content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.elevation = elevation;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.behavior = behavior;
        this.enabled = enabled;
        this.style = style;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    ZeroArgCallback state = (ZeroArgCallback) this.state;
                    TextStyle arrangement = (TextStyle) this.arrangement;
                    ColorPalette alignment = (ColorPalette) this.alignment;
                    ContentStyle behavior = (ContentStyle) this.behavior;
                    Shape style = (Shape) this.style;
                    ThreeArgCallback content = (ThreeArgCallback) this.content;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // changed | 1 forces the lowest flag bit before M, e.g. 8 becomes 9; every
                    // branch repeats the same step.
                    int updated = u_2.M(this.changed | 1);
                    ComposeBlocks.stateContent(state, this.modifier, this.enabled, arrangement, alignment,
                            behavior, style, this.elevation, content, composer, updated, this.defaults);
                    break;
                }
            case 1:
                {
                    ListState state = (ListState) this.state;
                    HorizontalArrangement arrangement = (HorizontalArrangement) this.arrangement;
                    VerticalAlignment alignment = (VerticalAlignment) this.alignment;
                    ScrollBehavior behavior = (ScrollBehavior) this.behavior;
                    SelectionState style = (SelectionState) this.style;
                    OneArgCallback content = (OneArgCallback) this.content;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updated = u_2.M(this.changed | 1);
                    // Button and TopAppBar take the same argument order; only the axes of the
                    // arrangement and alignment differ.
                    ComposeHelpers.Button(this.modifier, state, this.elevation, arrangement, alignment, behavior,
                            this.enabled, style, content, composer, updated, this.defaults);
                    break;
                }
            default:
                {
                    ListState state = (ListState) this.state;
                    VerticalArrangement arrangement = (VerticalArrangement) this.arrangement;
                    HorizontalAlignment alignment = (HorizontalAlignment) this.alignment;
                    ScrollBehavior behavior = (ScrollBehavior) this.behavior;
                    SelectionState style = (SelectionState) this.style;
                    OneArgCallback content = (OneArgCallback) this.content;
                    t_2 composer = (t_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updated = u_2.M(this.changed | 1);
                    ComposeHelpers.TopAppBar(this.modifier, state, this.elevation, arrangement, alignment, behavior,
                            this.enabled, style, content, composer, updated, this.defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public MultiContentLambda(ZeroArgCallback state, Modifier2 modifier, boolean enabled, TextStyle arrangement,
            ColorPalette alignment, ContentStyle behavior, Shape style, Elevation elevation,
            ThreeArgCallback content, int changed, int defaults) {
        // kind 0 is fixed here because only this constructor's parameter types fit the
        // stateContent branch.
        this.kind = 0;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.behavior = behavior;
        this.style = style;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
