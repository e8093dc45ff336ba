/*
 * A shared callback whose kind picks one operation on the wrapped MutableState: clear a flag, read
 * a refreshing flag, read a Boolean, or run a stored callback. The state's content type must match
 * the kind, or the cast throws ClassCastException.
 */
package app.remix2;

import androidx.compose.runtime.MutableState;
import app.home.ConceptsListUiState;
import app.likelist.LikeListUiState;
import kj.Unit;

public final class StateAccessor implements zj.a_2 {

    public final int kind;

    public final MutableState state;

    public StateAccessor(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // zj.a_2
    public final Object invoke() {
        int i = this.kind;
        MutableState mutableState = this.state;
        Unit unit = Unit.a;
        // kind 1 and 4 read isRefreshing from different UI state types. kinds 2 and 5 are the
        // same, and so are 3 and every other kind.
        switch (i) {
            case 0:
                // The return value is Unit; it writes false rather than reading the state.
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                return Boolean.valueOf(((LikeListUiState) mutableState.getValue()).isRefreshing);
            case 2:
                Boolean bool = (Boolean) mutableState.getValue();
                // A null state value throws NullPointerException instead of being returned.
                bool.getClass();
                return bool;
            case 3:
                ((zj.a_2) mutableState.getValue()).invoke();
                return unit;
            case 4:
                return Boolean.valueOf(((ConceptsListUiState) mutableState.getValue()).isRefreshing);
            case 5:
                Boolean bool2 = (Boolean) mutableState.getValue();
                bool2.getClass();
                return bool2;
            default:
                ((zj.a_2) mutableState.getValue()).invoke();
                return unit;
        }
    }
}
