package app.theme;

import androidx.lifecycle.ViewModel;

import app.lambda.EmptyList;

import flow.FlowFactory;
import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;

public final class TextStateViewModel extends ViewModel {
    /**
     * Text starts as an empty string and selection as the empty list. Each exposed state wraps its
     * own flow.
     */
    public final MutableStateFlow textFlow = FlowFactory.stateOf("");
    public final ReadOnlyStateFlow textState = new ReadOnlyStateFlow(textFlow);

    public final MutableStateFlow selectionFlow = FlowFactory.stateOf(EmptyList.INSTANCE);
    public final ReadOnlyStateFlow selectionState = new ReadOnlyStateFlow(selectionFlow);

    public boolean dirty;
}
