/*
 * On each ACTION_DOWN (masked action 0), invokes onEvent with TRUE and posts an
 * EditorFocusRunnable in mode 2. It returns false for every event, so the view's own touch
 * handling and click listener still run.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext;

import android.view.MotionEvent;
import android.view.View;

public final class RichEditTouchListener implements View.OnTouchListener {
    public RichEditTouchListener(RichEditText richEditText) {
        this.editText = richEditText;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == 0) {
            this.editText.onEvent.invoke(Boolean.TRUE);
            this.editText.post(new EditorFocusRunnable(this.editText, 2));
            return false;
        }
        return false;
    }
    public final RichEditText editText;
}
