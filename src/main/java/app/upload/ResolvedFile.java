/*
 * Immutable pairing of a File with an isTempFile flag, with value equality over both fields.
 */
package app.upload;

import java.io.File;

public final class ResolvedFile {
    public final File file;
    public final boolean isTempFile;

    public ResolvedFile(boolean isTempFile, File file) {
        this.file = file;
        this.isTempFile = isTempFile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ResolvedFile)) {
                return false;
            }
            ResolvedFile resolvedFile = (ResolvedFile) obj;
            if (!this.file.equals(resolvedFile.file) || this.isTempFile != resolvedFile.isTempFile) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the file's hash times 31 plus the boolean's hash, which agrees with equals.
        // A null file makes both equals and hashCode throw.
        return Boolean.hashCode(this.isTempFile) + (this.file.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ResolvedFile(file=" + this.file + ", isTempFile=" + this.isTempFile + ")";
    }
}
