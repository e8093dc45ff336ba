/*
 * Decodes an image from a content uri into a Bitmap as a two-argument coroutine body, taking a
 * scope and a continuation. invoke builds a fresh instance through create, which carries over the
 * context, media source and mode, then runs invokeSuspend with Unit. Both mode branches do the
 * same work: open a stream through the content resolver, decode it, close it and return the
 * bitmap. The result is null when the stream is null, when the decoder returns null, or when any
 * Exception is thrown.
 */
package app.concept.create;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import dm.ComposeHelpers;

import java.io.InputStream;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.media.picker.UiHelpers;

import app.media2.MediaData;

import app.callbacks2.TwoArgCallback;

public final class LoadBitmapFromUri extends SuspendLambda implements TwoArgCallback {
    public final Context $context;
    public final MediaData $source;
    public final int mode;

    public LoadBitmapFromUri(Context context, MediaData mediaData, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.$context = context;
        this.$source = mediaData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any mode other than 0 becomes 1 in the copy, and both values decode the same way in
        // invokeSuspend.
        switch (this.mode) {
            case 0:
                return new LoadBitmapFromUri(this.$context, this.$source, continuation, 0);
            default:
                return new LoadBitmapFromUri(this.$context, this.$source, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The scope argument is only cast and passed on; decoding does not use it.
                return ((LoadBitmapFromUri) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LoadBitmapFromUri) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Decodes the bitmap behind the source uri; any exception yields null.
    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap = null;
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure result passed in on resume is rethrown here, before any stream is
                // opened.
                ComposeHelpers.throwOnFailure(obj);
                try {
                    InputStream openInputStream = this.$context.getContentResolver().openInputStream(this.$source.getUri());
                    // A null stream from the resolver skips decoding and leaves bitmap null.
                    if (openInputStream != null) {
                        try {
                            bitmap = BitmapFactory.decodeStream(openInputStream);
                        } catch (Throwable th) {
                            // On a decode error the stream is closed, with any close error
                            // attached as suppressed, and the original throwable is rethrown; the
                            // outer catch turns an Exception into a null result, while an Error
                            // propagates.
                            UiHelpers.closeSuppressed(openInputStream, th);
                            throw th;
                        }
                        // The stream is closed only after a successful decode; if close throws,
                        // the outer catch discards the decoded bitmap and returns null.
                        openInputStream.close();
                    }
                } catch (Exception unused) {
                    bitmap = null;
                }
                return bitmap;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeHelpers.throwOnFailure(obj);
                try {
                    InputStream openInputStream2 = this.$context.getContentResolver().openInputStream(this.$source.getUri());
                    if (openInputStream2 != null) {
                        try {
                            bitmap = BitmapFactory.decodeStream(openInputStream2);
                        } catch (Throwable th) {
                            UiHelpers.closeSuppressed(openInputStream2, th);
                            throw th;
                        }
                        openInputStream2.close();
                    }
                } catch (Exception unused) {
                    bitmap = null;
                }
                return bitmap;
        }
    }
}
