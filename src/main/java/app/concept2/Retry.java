/*
 * Singleton SelroZaScreen subtype whose equals accepts any Retry instance, paired with a constant
 * hash and the fixed text Retry, so every Retry compares equal regardless of identity.
 */
package app.concept2;

public final class Retry extends SelroZaScreen {
    public static final Retry INSTANCE;

    static {
        INSTANCE = new Retry();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Retry)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1523660518;
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
