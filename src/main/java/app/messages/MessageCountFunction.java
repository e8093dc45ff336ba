package app.messages;

import app.callbacks2.ZeroArgCallback;
import app.counter.CounterMode;
import coroutines.BuildersKt2;
import app.flow.FlowFactory;
import flow.ReadOnlyValueFlow;
import app.ui.SuspendActionLambda;

public final class MessageCountFunction implements ZeroArgCallback {
    public final int type; // 使用 type 字段表示不同的回调场景
    public final MessageRepository owner;

    public MessageCountFunction( MessageRepository owner,int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return owner.getCacheStore().updateCounter("message.total", 0L, CounterMode.IfEmpty);
            case 1:
                return owner.getCacheStore().updateCounter("message.system", 0L, CounterMode.IfEmpty);
            case 2:
                return owner.getCacheStore().updateCounter("message.likeFollow", 0L, CounterMode.IfEmpty);
            case 3:
            default:
                // Mirrors the cached total into a new state flow and keeps it updated.
                ReadOnlyValueFlow totalUnread = owner.getTotalUnread().getValue().stateFlow;
                Long internalValue = (Long) totalUnread.getValue();
                ok.z0_2 result = FlowFactory.INSTANCE.create(internalValue != null ? internalValue : 0L);
                BuildersKt2.launch(owner.getApplicationScope(), null, new SuspendActionLambda(totalUnread, result, null, 1), 3);
                return result;
        }
    }
}
