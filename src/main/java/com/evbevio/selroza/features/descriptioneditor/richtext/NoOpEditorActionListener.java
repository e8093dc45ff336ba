/*
 * Editor-action listener that returns false for every action, so the TextView keeps its default
 * handling of each IME action.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext;

import android.view.KeyEvent;
import android.widget.TextView;

public final class NoOpEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return false;
    }
}
