// material3's internal TextFieldImplKt (renamed app.ui.content2.AnimationSpec): the text field's Dp constants.
package app.ui.content2;

import androidx.compose.material3.internal.TextFieldImplKt;

public final class AnimationSpec {
    /** MinTextLineHeight and MinFocusedLabelLineHeight: the label's min height runs from start to end. */
    public static final float start = TextFieldImplKt.getMinTextLineHeight();
    public static final float end = TextFieldImplKt.getMinFocusedLabelLineHeight();
    /** TextFieldPadding and SupportingTopPadding. */
    public static final float centerOffset = TextFieldImplKt.getTextFieldPadding();
    public static final float endInset = TextFieldImplKt.getSupportingTopPadding();
}
