// Reaches ui-text's TypefaceDirtyTrackerLinkedList (package private in the library) and the
// AndroidParagraphIntrinsics field that holds it, for tracking.FontTracker and paragraph.ParagraphState.
package androidx.compose.ui.text.platform;

import android.graphics.Typeface;
import androidx.compose.runtime.State;
import java.lang.reflect.Field;

/**
 * Builds ui-text's typeface tracker links and reads or replaces an AndroidParagraphIntrinsics'
 * resolvedTypefaces by reflection, looking the field up anew on each call; any reflective failure
 * surfaces as IllegalStateException.
 */
public final class TypefaceTrackers {
    private TypefaceTrackers() {
    }

    public static Object create(Object result, Object next) {
        return new TypefaceDirtyTrackerLinkedList((State<?>) result, (TypefaceDirtyTrackerLinkedList) next);
    }

    public static Typeface typeface(Object tracker) {
        return ((TypefaceDirtyTrackerLinkedList) tracker).getTypeface();
    }

    public static Object resolved(AndroidParagraphIntrinsics paragraph) {
        try {
            return field().get(paragraph);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setResolved(AndroidParagraphIntrinsics paragraph, Object tracker) {
        try {
            field().set(paragraph, tracker);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field() {
        try {
            Field field = AndroidParagraphIntrinsics.class.getDeclaredField("resolvedTypefaces");
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
