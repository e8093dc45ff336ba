/*
 * Wraps a List; when invoked with a numeric argument, it converts the argument to an int, fetches
 * that position and returns null. caseIndex comes from the constructor and selects a branch, but
 * the branches for 0 to 28 and the default all run the same two steps, so the result does not
 * depend on it. Any exception from the conversion or the lookup reaches the caller.
 */
package app.feed.ui;

import java.util.List;

import app.callbacks2.OneArgCallback;

// Every case only looks up the item at the given index; the item itself is not returned.
public final class ListItemAccessor implements OneArgCallback {
    /**
     * Branch selector fixed at construction. Every value, including negatives and values above 28,
     * leads to the same behavior.
     */
    public final int caseIndex;
    /**
     * The list reference is held as passed, so changes made to that list later are seen by the
     * next invoke.
     */
    public final List items;

    /**
     * The case index comes first, then the list.
     */
    public ListItemAccessor(int index, List list) {
        caseIndex = index;
        // The list is stored without a null check, so a null list is accepted here and fails with
        // NullPointerException only at the first invoke.
        items = list;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each branch repeats the body of case 0, so a new case label changes nothing unless its
        // body differs.
        switch (caseIndex) {
            case 0:
                {
                    // A null argument throws NullPointerException and a non-Number throws
                    // ClassCastException. intValue truncates, so 2.9 becomes 2, and a Long of
                    // 4294967297 keeps only its low 32 bits and becomes 1.
                    int intValue = ((Number) arg).intValue();
                    // List.get throws IndexOutOfBoundsException for a negative index or one at or
                    // past size. For a three-item list, 0 to 2 succeed and 3 fails.
                    items.get(intValue);
                    break;
                }
            case 1:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 2:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 3:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 4:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 5:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 6:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 7:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 8:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 9:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 10:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 11:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 12:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 13:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 14:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 15:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 16:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 17:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 18:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 19:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 20:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 21:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 22:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 23:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 24:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 25:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 26:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 27:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            case 28:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
            // Reached by any case index outside 0 to 28, and it does the same conversion and
            // lookup.
            default:
                {
                    int intValue = ((Number) arg).intValue();
                    items.get(intValue);
                    break;
                }
        }
        // Every branch returns null, so callers cannot tell the indexes apart by the result.
        return null;
    }
}
