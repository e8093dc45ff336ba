package robolectric;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import javax.annotation.Priority;
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader;
import org.robolectric.util.TempDirectory;

/**
 * Robolectric's native runtime finds its fonts as the class path resource "fonts/", and the stand-in
 * package stubs/fonts (target/classes/fonts/) comes first on the test class path: the runtime would take
 * those class files for its font directory, find no fonts.xml and build an empty font map (an NPE in
 * Typeface under @GraphicsMode(NATIVE)). This loader reads the fonts again from the runtime's own jar.
 */
@Priority(1)
public class DistFontsRuntimeLoader extends DefaultNativeRuntimeLoader {
    @Override
    protected void maybeCopyExtraResources(TempDirectory directory) {
        super.maybeCopyExtraResources(directory);
        Thread thread = Thread.currentThread();
        ClassLoader context = thread.getContextClassLoader() != null ? thread.getContextClassLoader() : getClass().getClassLoader();
        try {
            URL distFonts = null;
            for (URL url : Collections.list(context.getResources("fonts/"))) {
                if ("jar".equals(url.getProtocol()) && new URL(url, "fonts.xml").openConnection().getContentLengthLong() > 0) {
                    distFonts = url;
                    break;
                }
            }
            if (distFonts == null) {
                return;
            }
            URL fonts = distFonts;
            thread.setContextClassLoader(new ClassLoader(context) {
                @Override
                public URL getResource(String name) {
                    return "fonts/".equals(name) ? fonts : super.getResource(name);
                }
            });
            Method copyFonts = DefaultNativeRuntimeLoader.class.getDeclaredMethod("maybeCopyFonts");
            copyFonts.setAccessible(true);
            copyFonts.invoke(this);
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException("Robolectric's fonts could not be set up", e);
        } finally {
            thread.setContextClassLoader(context);
        }
    }
}
