/*
 * Resets a group of eleven z0_2 state holders to their starting values when invoked, with one
 * setValue call per holder in field order, then returns Unit.INSTANCE. ConceptListContent and
 * ConceptViewContent receive it as the state passed into their composables.
 */
package app.coroutine;

import androidx.compose.runtime.z0_2;

import app.callbacks2.ZeroArgCallback;
import app.lambda.EmptyList;

import kotlin.Unit;

public final class ConceptStateReset implements ZeroArgCallback {
    public final z0_2 showDialog;
    public final z0_2 inputText;
    public final z0_2 error;
    public final z0_2 selected;
    public final z0_2 items;
    public final z0_2 pending;
    public final z0_2 sortOrder;
    public final z0_2 message;
    public final z0_2 count;
    public final z0_2 result;
    public final z0_2 extra;

    public ConceptStateReset(z0_2 showDialog, z0_2 inputText, z0_2 error, z0_2 selected, z0_2 items, z0_2 pending, z0_2 sortOrder, z0_2 message, z0_2 count, z0_2 result, z0_2 extra) {
        this.showDialog = showDialog;
        this.inputText = inputText;
        this.error = error;
        this.selected = selected;
        this.items = items;
        this.pending = pending;
        this.sortOrder = sortOrder;
        this.message = message;
        this.count = count;
        this.result = result;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        this.showDialog.setValue(Boolean.FALSE);
        this.inputText.setValue("");
        this.error.setValue(null);
        this.selected.setValue(null);
        z0_2 mutableState = this.items;
        EmptyList emptyList = EmptyList.INSTANCE;
        // items and sortOrder both receive the shared EmptyList.INSTANCE rather than new lists.
        mutableState.setValue(emptyList);
        this.pending.setValue(null);
        this.sortOrder.setValue(emptyList);
        this.message.setValue(null);
        // count gets a boxed Long zero (0L), inputText gets "" and showDialog gets Boolean.FALSE;
        // every other holder becomes null.
        this.count.setValue(0L);
        this.result.setValue(null);
        this.extra.setValue(null);
        return Unit.INSTANCE;
    }
}
