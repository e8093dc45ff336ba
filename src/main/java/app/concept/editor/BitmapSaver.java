/*
 * Writes a Bitmap to a new file as a coroutine body, with kind choosing the format. Kind 0 saves a
 * JPEG under the JVM temp directory and returns the File; any other kind saves a PNG in the app
 * cache directory and returns its absolute path, or null. create copies the bitmap into a fresh
 * instance for a given completion, invoke builds one and runs invokeSuspend at once, and
 * invokeSuspend does the whole write without suspending.
 */
package app.concept.editor;

import android.graphics.Bitmap;

import app.factory.ComposeHelpers;
import app.media.picker.UiHelpers;

import com.evbevio.zaoci.Video3Application;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BitmapSaver extends SuspendLambda implements Function2 {
    /**
     * 0 selects the JPEG branch; create turns any other value into 1, so after create only 0 and 1
     * occur.
     */
    public final int kind;
    public final Bitmap bitmap;

    public BitmapSaver(Bitmap bitmap, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                return new BitmapSaver(bitmap, completion, 0);
            default:
                return new BitmapSaver(bitmap, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) value;
        Continuation completion = (Continuation) value1;
        switch (kind) {
            case 0:
                // Both branches do the same thing; invokeSuspend returns the File or path
                // directly, never a suspension marker.
                return ((BitmapSaver) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BitmapSaver) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        try {
            int kind = this.kind;
            Bitmap bitmap = this.bitmap;
            switch (kind) {
                case 0: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ComposeHelpers.throwOnFailure(value);
                    // Falls back to /tmp when java.io.tmpdir is unset; the random UUID keeps names
                    // distinct, giving names such as crop_<uuid>.jpg.
                    String property = System.getProperty("java.io.tmpdir");
                    File dir = new File(property == null ? "/tmp" : property);
                    File file = new File(dir, "crop_" + UUID.randomUUID() + ".jpg");
                    FileOutputStream stream = new FileOutputStream(file);
                    try {
                        // Quality is 90 of 100; errors from opening or writing the file are not
                        // caught in this branch and leave through sneakyThrow.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                    } catch (Throwable throwable) {
                        UiHelpers.closeSuppressed(stream, throwable);
                        throw throwable;
                    }
                    stream.close();
                    return file;
                }
                default: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ComposeHelpers.throwOnFailure(value);
                    try {
                        Video3Application app = Video3Application.instance;
                        // createTempFile picks a unique name that starts with temp_image_ and ends
                        // with .png inside the cache directory.
                        File file = File.createTempFile("temp_image_", ".png", ComposeHelpers.getAppContext().getCacheDir());
                        FileOutputStream stream = new FileOutputStream(file);
                        try {
                            // PNG is lossless, so the quality value 100 does not change the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        } catch (Throwable throwable) {
                            UiHelpers.closeSuppressed(stream, throwable);
                            throw throwable;
                        }
                        stream.close();
                        return file.getAbsolutePath();
                    } catch (Exception exception) {
                        return null;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
