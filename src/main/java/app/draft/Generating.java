/*
 * A stateless DraftStatus: every Generating equals every other, so hashCode is the constant 0 and
 * toString is fixed.
 */
package app.draft;

public final class Generating extends DraftStatus {
    public Generating() {
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = this == obj ? true : obj instanceof Generating;
        return equal;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Generating(progress=null)";
    }
}
