package app.messages;

import app.cache.CacheEntry;
import app.cache.CachePolicy;
import app.callbacks2.ZeroArgCallback;
import coroutines.BuildersKt2;
import app.flow.FlowFactory;
import app.flow.MutableStateFlow;
import app.flow.ReadOnlyStateFlow;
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
                return owner.cacheStore.observe("message.total", 0L, CachePolicy.IfEmpty);
            case 1:
                return owner.cacheStore.observe("message.system", 0L, CachePolicy.IfEmpty);
            case 2:
                return owner.cacheStore.observe("message.likeFollow", 0L, CachePolicy.IfEmpty);
            case 3:
            default:
                // Mirrors the cached total into a new state flow and keeps it updated.
                ReadOnlyStateFlow totalUnread = ((CacheEntry) owner.totalUnread.getValue()).stateFlow;
                Long internalValue = (Long) totalUnread.source.getValue();
                MutableStateFlow result = FlowFactory.mutableStateFlow(internalValue != null ? internalValue : 0L);
                BuildersKt2.launch(owner.applicationScope, null, new SuspendActionLambda(totalUnread, result, null, 1), 3);
                return result;
        }
    }
}
