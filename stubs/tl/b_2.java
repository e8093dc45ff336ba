// Stands in for okio.internal.ZipFilesKt (R8 name tl.b_2): e = openZip(zipPath, fileSystem, predicate).
package tl;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okio.FileSystem;
import okio.Path;
import okio.ZipFileSystem;
import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;

public final class b_2 {
    private b_2() {
    }

    @SuppressWarnings("unchecked")
    public static ZipFileSystem e(Path zipPath, FileSystem fileSystem, Function1 predicate) throws IOException {
        return ZipFilesKt.openZip(zipPath, fileSystem, (Function1<? super ZipEntry, Boolean>) predicate);
    }
}
