/*
 * Wraps a list of choice cards, with equality and hash depending only on that list.
 */
package app.onboarding;

import java.util.List;

public final class UiState2 {
    public final List cards;

    public UiState2(List cards) {
        this.cards = cards;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UiState2) {
                UiState2 state = (UiState2) other;
                if (this.cards.equals(state.cards)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cards.hashCode() + 944729826;
    }

    @Override
    public final String toString() {
        // toString embeds a fixed title that is not stored as a field, so it never affects equals
        // or hashCode.
        return "UiState(title=\u521b\u5efa\u89d2\u8272\u5f62\u8c61, cards=" + this.cards + ")";
    }
}
