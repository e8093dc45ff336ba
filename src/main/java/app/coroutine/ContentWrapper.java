/*
 * Two-argument callback with two modes chosen by the constructor used: id 0 calls
 * FeedComponents.actionButton and id 1 calls ConceptComposablesKt.renderConceptList. Fields are
 * held under general types (kotlin.Function, Object) and cast back in invoke to the types that
 * mode's constructor took, so what each field holds depends on id.
 */
package app.coroutine;

import app.ui.concept.ConceptComposablesKt;

public final class ContentWrapper implements zj.f_2 {
    public final int id;
    public final String name;
    public final boolean selected;
    public final kotlin.Function content;
    public final kotlin.Function action;
    /**
     * Holds a Float size when id is 0 and an r1.p_2 modifier when id is 1.
     */
    public final Object sizeOrModifier;
    /**
     * For id 0 this holds the constructor's defaults argument; for id 1 it holds the changed
     * argument.
     */
    public final int changed;

    /**
     * Sets id 0; the value stored in changed comes from defaults, not from the changed argument.
     */
    public ContentWrapper(l1.e_2 content, String name, boolean selected, zj.a_2 action, Float size, int changed, int defaults) {
        this.id = 0;
        this.content = content;
        this.name = name;
        this.selected = selected;
        this.action = action;
        this.sizeOrModifier = size;
        this.changed = defaults;
    }

    /**
     * Sets id 1; changed is stored as given and has 1 ORed into it in invoke.
     */
    public ContentWrapper(String name, boolean selected, zj.d_2 content, zj.d_2 action, r1.p_2 modifier, int changed) {
        this.id = 1;
        this.name = name;
        this.selected = selected;
        this.content = content;
        this.action = action;
        this.sizeOrModifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.id) {
            case 0:
                {
                    l1.e_2 content = (l1.e_2) this.content;
                    zj.a_2 action = (zj.a_2) this.action;
                    Float size = (Float) this.sizeOrModifier;
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).intValue();
                    // Uses a fixed 7 here and passes the stored defaults (this.changed) as a separate
                    // last argument, unlike id 1.
                    int flags = androidx.compose.runtime.u_2.M(7);
                    FeedComponents.actionButton(content, this.name, this.selected, action, size, composer, flags, this.changed);
                    break;
                }
            default:
                {
                    zj.d_2 content = (zj.d_2) this.content;
                    zj.d_2 action = (zj.d_2) this.action;
                    r1.p_2 modifier = (r1.p_2) this.sizeOrModifier;
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).intValue();
                    // Setting the low bit means a stored changed of 0 gives M(1) and a stored 4
                    // gives M(5).
                    int flags = androidx.compose.runtime.u_2.M(this.changed | 1);
                    ConceptComposablesKt.renderConceptList(this.name, this.selected, content, action, modifier, composer, flags);
                    break;
                }
        }
        return kj.g0_2.a;
    }
}
