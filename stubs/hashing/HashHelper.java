// Stands in for an R8 outline of a data class's hashCode (R8-renamed hashing.HashHelper): mix(value, hash,
// multiplier) = (hash + Integer.hashCode(value)) * multiplier, one step of the 31-based hash.
package hashing;

public final class HashHelper {
    private HashHelper() {
    }

    public static int mix(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
