package app.messages;

import app.continuation.Continuation;

// Suspension state for MessageRepository.fetchUnreadCount.
public final class PagingContinuation extends Continuation {
    public long J$0;
    public long J$1;
    public long J$2;
    public Object result;
    public int label;
    public final MessageRepository owner;


    public PagingContinuation(MessageRepository messageRepository, Continuation continuation) {
        super(continuation);
        this.owner = messageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchUnreadCount(this);
    }
}
