/*
 * Collects feed actions from a flow and mirrors them into Compose state. A reply request stores
 * its target and opens the input, and sending a comment to the feed or to a reply closes the
 * input. Other actions are ignored. emit never suspends and always returns Unit.
 */
package app.feed7;

import androidx.compose.runtime.MutableState;

import app.callbacks2.OneArgCallback;
import app.events.FeedAction;
import app.events.InputForReply;
import app.events.SendCommentToFeed;
import app.events.SendCommentToReply;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class StateEventCollector implements FlowCollector {
    public final OneArgCallback onShowInput;
    public final MutableState commentIdState;
    public final MutableState parentCommentIdState;
    public final MutableState userNameState;
    public final MutableState inputOpenState;

    public StateEventCollector(OneArgCallback onShowInput, MutableState commentIdState, MutableState parentCommentIdState, MutableState userNameState, MutableState inputOpenState) {
        this.onShowInput = onShowInput;
        this.commentIdState = commentIdState;
        this.parentCommentIdState = parentCommentIdState;
        this.userNameState = userNameState;
        this.inputOpenState = inputOpenState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        FeedAction feedAction = (FeedAction) obj;
        if (feedAction instanceof InputForReply) {
            InputForReply inputForReply = (InputForReply) feedAction;
            // All three target fields are written before onShowInput fires, so the input already
            // holds the new reply target when it opens.
            this.commentIdState.setValue(inputForReply.commentId);
            this.parentCommentIdState.setValue(inputForReply.parentCommentId);
            this.userNameState.setValue(inputForReply.userName);
            this.onShowInput.invoke(true);
        } else if ((feedAction instanceof SendCommentToFeed) || (feedAction instanceof SendCommentToReply)) {
            // Only the open flag is cleared; the stored reply target stays until the next
            // InputForReply replaces it.
            this.inputOpenState.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
