/*
 * Captures every argument of a RichTextEditorKt.RichTextField call and replays that call when
 * invoked with a composer. invoke casts its first argument to the composer type. The second
 * argument's value is ignored, and the result is kj.g0_2.a.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext;

public final class RichTextFieldWrapper implements zj.f_2 {
    public RichTextFieldWrapper(DescriptionEntity state, Integer maxLines, n3.f_2 visualTransformation, boolean singleLine, zj.d_2 onValueChange, zj.d_2 onFocus, zj.a_2 onTap, boolean enabled, long startMargin, long endMargin, y1.p_2 textStyle, String hint, y1.p_2 hintStyle, Float lineHeight, zj.a_2 onImeAction, zj.a_2 onDismiss, Float leadingWidth, Float trailingWidth, Float minHeight, int flags, int modifierBits, int maxHeightDp) {
        this.state = state;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.singleLine = singleLine;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.onTap = onTap;
        this.enabled = enabled;
        this.startMargin = startMargin;
        this.endMargin = endMargin;
        this.textStyle = textStyle;
        this.hint = hint;
        this.hintStyle = hintStyle;
        this.lineHeight = lineHeight;
        this.onImeAction = onImeAction;
        this.onDismiss = onDismiss;
        this.leadingWidth = leadingWidth;
        this.trailingWidth = trailingWidth;
        this.minHeight = minHeight;
        this.flags = flags;
        this.modifierBits = modifierBits;
        this.maxHeightDp = maxHeightDp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The second argument is still cast to Number first, so a non-numeric value throws
        // ClassCastException. Here flags has bit 0 set before going through u_2.M, while
        // modifierBits goes through u_2.M as is.
        RichTextEditorKt.RichTextField(this.state, this.maxLines, this.visualTransformation, this.singleLine, this.onValueChange, this.onFocus, this.onTap, this.enabled, this.startMargin, this.endMargin, this.textStyle, this.hint, this.hintStyle, this.lineHeight, this.onImeAction, this.onDismiss, this.leadingWidth, this.trailingWidth, this.minHeight, (androidx.compose.runtime.t_2) obj, androidx.compose.runtime.u_2.M(this.flags | 1), androidx.compose.runtime.u_2.M(this.modifierBits), this.maxHeightDp);
        return kj.g0_2.a;
    }
    /**
     * Fields are forwarded in constructor order. The composer is inserted after minHeight and
     * before the two values derived from flags and modifierBits, and maxHeightDp is passed last.
     */
    public final DescriptionEntity state;
    public final Integer maxLines;
    public final n3.f_2 visualTransformation;
    public final boolean singleLine;
    public final zj.d_2 onValueChange;
    public final zj.d_2 onFocus;
    public final zj.a_2 onTap;
    public final boolean enabled;
    public final long startMargin;
    public final long endMargin;
    public final y1.p_2 textStyle;
    public final String hint;
    public final y1.p_2 hintStyle;
    public final Float lineHeight;
    public final zj.a_2 onImeAction;
    public final zj.a_2 onDismiss;
    public final Float leadingWidth;
    public final Float trailingWidth;
    public final Float minHeight;
    public final int flags;
    public final int modifierBits;
    public final int maxHeightDp;
}
