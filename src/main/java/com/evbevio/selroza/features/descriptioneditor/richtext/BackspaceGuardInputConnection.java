/*
 * Wraps the keyboard's input connection so that a backspace, whether it arrives as a
 * surrounding-text deletion or as a key event, first tries RichEditText.deleteMentionBeforeCursor
 * and otherwise passes through to the wrapped connection.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnectionWrapper;

public final class BackspaceGuardInputConnection extends InputConnectionWrapper {
    public BackspaceGuardInputConnection(RichEditText richEditText, android.view.inputmethod.InputConnection inputConnection) {
        super(inputConnection, true);
        this.editText = richEditText;
    }

    @Override
    public final boolean deleteSurroundingText(int i, int i2) {
        // Only a pure backward delete (characters before the cursor, none after) tries the mention
        // removal; true means it was handled.
        if (i > 0 && i2 == 0 && RichEditText.deleteMentionBeforeCursor(this.editText)) {
            return true;
        }
        return super.deleteSurroundingText(i, i2);
    }

    @Override
    public final boolean sendKeyEvent(KeyEvent keyEvent) {
        // Action 0 is ACTION_DOWN and key code 67 is KEYCODE_DEL, so only the press of backspace
        // is intercepted, never its release.
        if (keyEvent != null && keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 67) {
            if (RichEditText.deleteMentionBeforeCursor(this.editText)) {
                return true;
            }
        }
        return super.sendKeyEvent(keyEvent);
    }
    public final RichEditText editText;
}
