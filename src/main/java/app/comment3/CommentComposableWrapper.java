/*
 * Captures every argument of a ComposeHelpers.TargetContent call so that the call can be replayed
 * later as a two-argument callback. invoke casts its first argument to the composer and ignores
 * the second. It then calls TargetContent with the stored text fields, item list, modifier and
 * content lambda, followed by the composer and the two flag words, and returns Unit.
 */
package app.comment3;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.TwoArgCallback;

import kotlin.Unit;

import java.util.List;

public final class CommentComposableWrapper implements TwoArgCallback {

    public final String title;
    public final String subtitle;
    public final String text;
    /**
     * Held as Object although the constructor accepts only a List; invoke casts it back to List.
     */
    public final Object items;
    public final r1.p_2 modifier;
    public final kotlin.jvm.functions.Function2 content;
    public final int flags;
    public final int flagsExtra;

    public CommentComposableWrapper(
            String title,
            String subtitle,
            String text,
            List items,
            r1.p_2 modifier,
            kotlin.jvm.functions.Function2 content,
            int flags,
            int flagsExtra
    ) {
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.items = items;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.flagsExtra = flagsExtra;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        t_2 composer = (t_2) composerObject;
        // Only flags gets its lowest bit set before u_2.M; flagsExtra is forwarded as given.
        int updatedFlags = u_2.M(this.flags | 1);
        app.factory.ComposeHelpers.TargetContent(
                title,
                subtitle,
                text,
                (List) items,
                modifier,
                content,
                composer,
                updatedFlags,
                flagsExtra
        );
        return Unit.INSTANCE;
    }
}
