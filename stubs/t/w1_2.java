// Stands in for an R8-merged lambda class (R8 name t.w1_2); kind 21 = okio ResourceFileSystem's filter of a
// jar's entries: keeps all but .class files (its keepPath, private there).
package t;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import okio.internal.ZipEntry;

public final class w1_2 implements Function1<Object, Object> {
    private final int kind;

    public w1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry) {
        if (kind != 21) {
            throw new IllegalStateException("kind " + kind);
        }
        return !StringsKt.endsWith(((ZipEntry) entry).getCanonicalPath().name(), ".class", true);
    }
}
