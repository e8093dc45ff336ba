/*
 * Composable callback that renders DescriptionEditorScreens.UploadProgress with the upload fields
 * and click handler captured at construction.
 */
package descriptioneditor.ui;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.TwoArgCallback;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import r1.p_2;

public final class UploadContent implements TwoArgCallback {

    public final boolean isUploading;

    public final int progress;

    public final boolean isReady;

    public final boolean enabled;

    public final boolean visible;

    public final Function0 onClick;

    public final p_2 modifier;

    /**
     * The changed argument is accepted but not stored; the flags come from the constant below
     * instead.
     */
    public UploadContent(boolean isUploading, int progress, boolean isReady, boolean enabled, boolean visible, Function0 onClick, p_2 modifier, int changed) {
        this.isUploading = isUploading;
        this.progress = progress;
        this.isReady = isReady;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        t_2 composer = (t_2) obj;
        ((Number) obj2).intValue();
        // Flags are derived from a fixed constant rather than from the incoming changed value, so
        // every call passes the same flags. The second argument is read and then discarded.
        int changedFlags = u_2.M(1572865);
        DescriptionEditorScreens.UploadProgress(this.isUploading, this.progress, this.isReady, this.enabled, this.visible, this.onClick, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
