/*
 * Wraps one Compose snapshot state holding the current conversation target, which is null until
 * set. Under structural equality, setting an equal target records no change.
 */
package app.feed7;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.comment2.ConversationTarget;

public final class StateHolder {
    public final MutableState stateValue;

    public StateHolder() {
        this.stateValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final ConversationTarget currentValue() {
        return (ConversationTarget) this.stateValue.getValue();
    }

    public final void setState(ConversationTarget target) {
        this.stateValue.setValue(target);
    }
}
