/*
 * Keeps every argument that ImagePreviewDialogKt.ImagePreviewDialog takes besides the composer:
 * items, index, content callback, modifier, flags and count. A later two-argument call can then
 * repeat the dialog with whatever t_2 composer it is given.
 */
package app.compose.lambda;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import java.util.List;

import kotlin.Unit;

import r1.p_2;

import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;

/**
 * Composable callback (restart) for ImagePreviewDialog in compiled form. Both switch branches make the identical call, so
 * variant does not change the output.
 */
public final class ListContentInvoker implements TwoArgCallback {
    // Selects which branch handles the call; both render the same list.
    public final int variant;
    public final List items;
    public final int index;
    public final ZeroArgCallback content;
    public final p_2 modifier;
    /**
     * Caller flags; each invoke sets bit 0 before passing them through u_2.M, so flags 6 becomes 7
     * and flags 7 stays 7.
     */
    public final int flags;
    /**
     * Passed as ImagePreviewDialog's final argument, after the composer and changed flags, rather
     * than next to items and index.
     */
    public final int count;

    public ListContentInvoker(List items, int index, ZeroArgCallback content, p_2 modifier, int flags, int count, int variant) {
        this.variant = variant;
        this.items = items;
        this.index = index;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                {
                    // p0 must be a t_2 composer or the cast throws ClassCastException; p1 is never
                    // read in either arm.
                    t_2 composer = (t_2) p0;
                    int updateChangedFlags = u_2.M(this.flags | 1);
                    ImagePreviewDialogKt.ImagePreviewDialog(this.items, this.index, this.content, this.modifier, composer, updateChangedFlags, this.count);
                    break;
                }
            default:
                {
                    t_2 composer = (t_2) p0;
                    int updateChangedFlags = u_2.M(this.flags | 1);
                    ImagePreviewDialogKt.ImagePreviewDialog(this.items, this.index, this.content, this.modifier, composer, updateChangedFlags, this.count);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
