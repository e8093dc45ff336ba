/*
 * Recomposition callback that re-runs ComposeComponents.ReferenceSection with the twelve values
 * captured when it was built. invoke receives the Composer and an Integer from its caller. It
 * unboxes the Integer without using it and passes the captured arguments on together with the
 * composer. The changed flags it forwards are derived from changedFlags, not from the incoming
 * Integer.
 */
package app.ui2;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import kj.g0_2;

import r1.p_2;

public final class BitmapContentAction implements zj.f_2 {
    public final Bitmap bitmap;
    public final String text;
    public final boolean enabled;
    public final Bitmap placeholderBitmap;
    public final String placeholderText;
    public final zj.a_2 onClick;
    public final zj.a_2 onLongClick;
    public final zj.d_2 interactionSource;
    public final boolean visible;
    public final boolean selected;
    public final p_2 textStyle;
    public final int changedFlags;

    public BitmapContentAction(Bitmap bitmap, String text, boolean enabled, Bitmap placeholderBitmap,
                         String placeholderText, zj.a_2 onClick, zj.a_2 onLongClick,
                         zj.d_2 interactionSource, boolean visible, boolean selected,
                         p_2 textStyle, int changedFlags) {
        this.bitmap = bitmap;
        this.text = text;
        this.enabled = enabled;
        this.placeholderBitmap = placeholderBitmap;
        this.placeholderText = placeholderText;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.interactionSource = interactionSource;
        this.visible = visible;
        this.selected = selected;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Bit 0 is forced on before u_2.M, so a changedFlags of 6 becomes 7 and 7 stays 7. The
        // unboxing just above still throws if object2 is null or not an Integer.
        int changed = u_2.M(this.changedFlags | 1);
        ComposeComponents.ReferenceSection(this.bitmap, this.text, this.enabled, this.placeholderBitmap, this.placeholderText, this.onClick, this.onLongClick, this.interactionSource, this.visible, this.selected, this.textStyle, composer, changed);
        return g0_2.a;
    }
}
