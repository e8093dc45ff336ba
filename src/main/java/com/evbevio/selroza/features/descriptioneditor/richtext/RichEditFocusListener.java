/*
 * Forwards each focus change to the editor's onEvent; on gaining focus it shows the keyboard, and
 * on losing it clears lastRange before invoking onFocusChanged, so that callback already sees the
 * cleared range.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext;

import android.view.View;

public final class RichEditFocusListener implements View.OnFocusChangeListener {
    public RichEditFocusListener(RichEditText richEditText) {
        this.editText = richEditText;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        this.editText.onEvent.invoke(Boolean.valueOf(z));
        if (z) {
            this.editText.showKeyboard();
        } else {
            this.editText.lastRange = null;
            this.editText.onFocusChanged.invoke();
        }
    }
    public final RichEditText editText;
}
