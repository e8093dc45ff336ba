/*
 * Keeps a text value and a tag list in two MutableStateFlow instances, each also exposed through a
 * ReadOnlyStateFlow. The text starts as an empty string and the list as EmptyList.INSTANCE. Tag
 * edits copy the current list into an ArrayList, change the copy and set it as the new value, so
 * the list already held is never changed in place.
 */
package app.theme;

import androidx.lifecycle.ViewModel;

import app.lambda.EmptyList;

import java.util.ArrayList;
import java.util.List;

import flow.FlowFactory;
import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;

public final class TextStateViewModel extends ViewModel {
    public final MutableStateFlow textFlow = FlowFactory.stateOf("");
    public final ReadOnlyStateFlow textState = new ReadOnlyStateFlow(textFlow);

    public final MutableStateFlow selectionFlow = FlowFactory.stateOf(EmptyList.INSTANCE);
    public final ReadOnlyStateFlow selectionState = new ReadOnlyStateFlow(selectionFlow);

    public boolean dirty;

    /** The search field's text and the chosen tags under the names the tag editor reads. */
    @SuppressWarnings("unchecked")
    public final ReadOnlyStateFlow<String> getSearchKeyword() {
        // The unchecked casts hold only while just Strings are stored in textFlow and Lists of
        // Strings in selectionFlow.
        return (ReadOnlyStateFlow<String>) textState;
    }

    @SuppressWarnings("unchecked")
    public final ReadOnlyStateFlow<List<String>> getSelectedTags() {
        return (ReadOnlyStateFlow<List<String>>) selectionState;
    }

    public final void initSelectedTags(List<String> tags) {
        selectionFlow.setValue(tags);
    }

    public final void updateSearchKeyword(String keyword) {
        textFlow.setValue(keyword);
    }

    public final void clearSearchKeyword() {
        textFlow.setValue("");
    }

    public final void addTag(String tag) {
        List<String> next = new ArrayList<>(getSelectedTags().getValue());
        // Duplicates are kept: adding "a" to ["a"] gives ["a", "a"].
        next.add(tag);
        selectionFlow.setValue(next);
    }

    public final void removeTag(String tag) {
        List<String> next = new ArrayList<>(getSelectedTags().getValue());
        // List.remove(Object) drops only the first equal element and leaves the list unchanged
        // when none matches. For example, removing "a" from ["a", "b", "a"] gives ["b", "a"].
        next.remove(tag);
        selectionFlow.setValue(next);
    }
}
