/*
 * Composable lambda that calls another composable with arguments captured at construction, plus
 * the composer it receives. Kinds 0 and 1 both call CommentUtils.CommentMediaList with a list, a
 * modifier and a callback. Kind 2, set only by the second constructor, passes an item, its index,
 * an m0_2 state and an l1.e_2 content to androidx.compose.foundation.lazy.layout.l_2.b. Fields are
 * typed Object or kotlin.Function so either set fits, and they are cast back by kind.
 */
package app.post.detail;

import androidx.compose.foundation.lazy.layout.m0_2;
import androidx.compose.runtime.u_2;

import java.util.List;

import app.comment.CommentUtils;

import kj.g0_2;

public final class ReportListLambda implements zj.f_2 {
    public final int kind;
    public final int index;
    public final Object items;
    public final kotlin.Function content;
    public final Object modifier;
    public final int flags;

    public ReportListLambda(List list, r1.p_2 modifier, zj.d_2 callback, int i, int i2, int i3) {
        this.kind = i3;
        this.items = list;
        this.modifier = modifier;
        this.content = callback;
        this.index = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // index and flags swap roles by kind. Kinds 0 and 1 build the mask from index and pass
        // flags unchanged. Kind 2 passes index as the item position and builds the mask from
        // flags.
        int i = this.flags;
        int i2 = this.index;
        switch (this.kind) {
            case 0:
                List list = (List) this.items;
                r1.p_2 modifier = (r1.p_2) this.modifier;
                zj.d_2 callback = (zj.d_2) this.content;
                ((Integer) obj2).intValue();
                int shl = u_2.M(i2 | 1);
                CommentUtils.CommentMediaList(shl, i, (androidx.compose.runtime.t_2) obj, list, modifier, callback);
                break;
            case 1:
                List list2 = (List) this.items;
                r1.p_2 modifier2 = (r1.p_2) this.modifier;
                zj.d_2 callback2 = (zj.d_2) this.content;
                ((Integer) obj2).intValue();
                int shl2 = u_2.M(i2 | 1);
                CommentUtils.CommentMediaList(shl2, i, (androidx.compose.runtime.t_2) obj, list2, modifier2, callback2);
                break;
            default:
                m0_2 itemState = (m0_2) this.modifier;
                l1.e_2 itemContent = (l1.e_2) this.content;
                ((Integer) obj2).intValue();
                int shl3 = u_2.M(i | 1);
                androidx.compose.foundation.lazy.layout.l_2.b(this.items, i2, itemState, itemContent, (androidx.compose.runtime.t_2) obj, shl3);
                break;
        }
        return g0_2.a;
    }

    /**
     * Always kind 2; here i becomes the item position and i2 the flags.
     */
    public ReportListLambda(Object obj, int i, m0_2 itemState, l1.e_2 itemContent, int i2) {
        this.kind = 2;
        this.items = obj;
        this.index = i;
        this.modifier = itemState;
        this.content = itemContent;
        this.flags = i2;
    }
}
