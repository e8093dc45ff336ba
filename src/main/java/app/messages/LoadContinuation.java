package app.messages;

import app.continuation.Continuation;

// Suspension state for MessageRepository.fetchMessageList.
public final class LoadContinuation extends Continuation {
    public Object result;
    public int label;
    public final MessageRepository owner;

    public LoadContinuation(MessageRepository messageRepository, Continuation continuation) {
        super(continuation);
        this.owner = messageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchMessageList(this);
    }
}
