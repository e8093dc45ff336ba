package app.feed7;

import androidx.compose.runtime.ComposeStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateImpl;

import app.comment2.ConversationTarget;

public final class StateHolder {
    public final MutableState stateValue;

    public StateHolder() {
        // Starts as null, so currentValue returns null until a target is set.
        this.stateValue = ComposeStateKt.mutableStateOf(null);
    }

    public final ConversationTarget currentValue() {
        // The state must be a SnapshotStateImpl, or the cast throws.
        return (ConversationTarget) ((SnapshotStateImpl) this.stateValue).getValue();
    }
}
