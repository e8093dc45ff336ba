/*
 * On click, invokes the editor's onEvent with TRUE, posts an EditorFocusRunnable in mode 2 to run
 * later on the view's thread, then reports the click to the analytics ClickTracker.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext;

import android.view.View;

import com.quick.qt.analytics.autotrack.ClickTracker;

public final class RichEditClickListener implements View.OnClickListener {
    public RichEditClickListener(RichEditText richEditText) {
        this.editText = richEditText;
    }

    @Override
    public final void onClick(View view) {
        this.editText.onEvent.invoke(Boolean.TRUE);
        this.editText.post(new EditorFocusRunnable(this.editText, 2));
        ClickTracker.trackViewOnClick(view);
    }
    public final RichEditText editText;
}
