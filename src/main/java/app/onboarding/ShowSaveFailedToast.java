/*
 * Stateless UI event: all instances are equal to one another, share one fixed hash code and print
 * the same toast message.
 */
package app.onboarding;

public final class ShowSaveFailedToast implements UiEvent {
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ShowSaveFailedToast;
    }

    @Override
    public final int hashCode() {
        return -498838280;
    }

    @Override
    public final String toString() {
        return "ShowToast(message=\u56fe\u7247\u4fdd\u5b58\u5931\u8d25)";
    }
}
