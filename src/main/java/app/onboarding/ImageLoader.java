/*
 * Either loads a Bitmap from a string source or shows a toast, chosen by mode. invoke builds a
 * fresh copy through create and runs invokeSuspend on it at once, and no branch suspends. Each
 * failure while opening, decoding or closing is caught and ends the load with null. Modes 0 and 1
 * therefore return a Bitmap or null, and mode 2 returns Unit.
 */
package app.onboarding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.InputStream;
import java.net.URL;

// Mode 0 decodes a content URI, mode 1 decodes a web URL, content/file URI or plain path, mode 2 shows a toast.
public final class ImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final Context context;
    public final String uri;

    public ImageLoader(Context context, String uri, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.context = context;
        this.uri = uri;
    }

    /**
     * Fixed to mode 1, and create uses it for mode 1 copies; the result matches the general
     * constructor called with mode 1.
     */
    public ImageLoader(String uri, Context context, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.uri = uri;
        this.context = context;
    }

    /**
     * Copies mode, context and uri into a new instance bound to the given continuation. The first
     * argument is ignored.
     */
    @Override
    public final Continuation create(Object result, Continuation continuation) {
        switch (mode) {
            case 0: {
                String uri = this.uri;
                return new ImageLoader(context, uri, continuation, 0);
            }
            case 1: {
                return new ImageLoader(this.uri, context, continuation);
            }
            default: {
                String uri = this.uri;
                return new ImageLoader(context, uri, continuation, 2);
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int currentMode = mode;
        CoroutineScope scope = (CoroutineScope) value;
        Continuation continuation = (Continuation) completion;
        // Modes 0 and 1 return whatever invokeSuspend returns, a Bitmap or null. Mode 2 discards
        // that result and returns Unit.
        switch (currentMode) {
            case 0: {
                return ((ImageLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((ImageLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ImageLoader loader = (ImageLoader) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                loader.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int currentMode = mode;
        Bitmap bitmap = null;
        String uri = this.uri;
        Context context = this.context;
        switch (currentMode) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                dm.a_2.T(result);
                InputStream stream;
                Throwable failure;
                try {
                    // The uri string is parsed and opened through the content resolver. A null
                    // stream, or any exception while opening, returns null.
                    stream = context.getContentResolver().openInputStream(Uri.parse(uri));
                    if (stream == null) {
                        return bitmap;
                    }
                } catch (Throwable cause) {
                    failure = cause;
                    return bitmap;
                }
                Bitmap bitmap1;
                try {
                    // If decoding throws, the exception is rethrown inside nested handlers so that
                    // u0.b_2.e receives the stream and the original cause. Whatever escapes is
                    // caught, and null is returned.
                    bitmap1 = BitmapFactory.decodeStream(stream);
                } catch (Throwable cause) {
                    try {
                        throw cause;
                    } catch (Throwable rethrow) {
                        try {
                            u0.b_2.e(stream, cause);
                            throw rethrow;
                        } catch (Throwable closeFailure) {
                            failure = closeFailure;
                            return bitmap;
                        }
                    }
                }
                try {
                    // bitmap is set only after close succeeds, so a close failure discards the
                    // decoded image and returns null. decodeStream itself yields null for data it
                    // cannot decode.
                    stream.close();
                    bitmap = bitmap1;
                } catch (Throwable cause) {
                    failure = cause;
                }
                return bitmap;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                dm.a_2.T(result);
                Bitmap bitmap1;
                Throwable failure;
                finish: {
                    InputStream stream;
                    contentBlock: {
                        InputStream networkStream;
                        try {
                            String text = ik.m_2.b1(uri).toString();
                            if (!ik.t_2.k0(text, "http://", false) && !ik.t_2.k0(text, "https://", false)) {
                                Uri parsed = Uri.parse(text);
                                String scheme = parsed.getScheme();
                                // When a scheme is present, only content and file are opened
                                // through the content resolver, and any other scheme returns null.
                                // Without a scheme, as with /sdcard/a.png, the text is decoded
                                // directly as a file path.
                                if (scheme != null) {
                                    int hashCode = scheme.hashCode();
                                    // Each hash constant is paired with the equals check beside
                                    // it, so a scheme passes only when both its hash and its text
                                    // match file or content.
                                    if (hashCode != 3143036 ? hashCode != 951530617 || !scheme.equals("content") : !scheme.equals("file")) {
                                        return bitmap;
                                    }
                                    stream = context.getContentResolver().openInputStream(parsed);
                                    if (stream != null) {
                                        break contentBlock;
                                    }
                                    return bitmap;
                                }
                                return BitmapFactory.decodeFile(text);
                            }
                            networkStream = new URL(text).openStream();
                        } catch (Throwable cause) {
                            failure = cause;
                            return bitmap;
                        }
                        try {
                            bitmap1 = BitmapFactory.decodeStream(networkStream);
                        } catch (Throwable cause) {
                            try {
                                throw cause;
                            } catch (Throwable rethrow) {
                                try {
                                    u0.b_2.e(networkStream, cause);
                                    throw rethrow;
                                } catch (Throwable closeFailure) {
                                    failure = closeFailure;
                                    return bitmap;
                                }
                            }
                        }
                        try {
                            // On the network path the stream is finished through u0.b_2.e with a
                            // null cause. The content path below calls close directly instead.
                            u0.b_2.e(networkStream, null);
                            break finish;
                        } catch (Throwable cause) {
                            failure = cause;
                            return bitmap;
                        }
                    }
                    // Reached only by the break out of contentBlock, with stream holding an opened
                    // content or file stream.
                    try {
                        bitmap1 = BitmapFactory.decodeStream(stream);
                    } catch (Throwable cause) {
                        try {
                            throw cause;
                        } catch (Throwable rethrow) {
                            try {
                                u0.b_2.e(stream, cause);
                                throw rethrow;
                            } catch (Throwable closeFailure) {
                                failure = closeFailure;
                                return bitmap;
                            }
                        }
                    }
                    try {
                        stream.close();
                    } catch (Throwable cause) {
                        failure = cause;
                        return bitmap;
                    }
                }
                try {
                    // Reached after either path leaves through finish with bitmap1 set. bitmap1 is
                    // null when decodeStream could not decode the data.
                    bitmap = bitmap1;
                } catch (Throwable cause) {
                    failure = cause;
                }
                return bitmap;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                dm.a_2.T(result);
                // Mode 2 uses uri as the toast text rather than as a location, shown with
                // Toast.LENGTH_LONG (value 1).
                Toast.makeText(context, uri, 1).show();
                return Unit.INSTANCE;
            }
        }
    }
}
