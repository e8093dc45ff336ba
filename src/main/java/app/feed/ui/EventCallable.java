/*
 * Turns one OneArgCallback into a no-argument action in which caseIndex, fixed at construction,
 * picks the single value sent: event singletons, new LoadMore objects, small integers, fixed
 * strings, a StatusKind or Boolean.TRUE. Each invoke makes one call on or through the callback and
 * returns kj.g0_2.a, except case 18, which returns what the maybe parser yields. So one callback
 * can back many controls, each built with a different index.
 */
package app.feed.ui;

import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.comment.list.LoadMore;
import app.comment.list.ConceptTab;
import app.compose.ClearEvent;
import app.compose.RefreshEvent;
import app.concept5.StatusKind;
import app.feed.viewmodel.DismissErrorEvent;
import app.feed.viewmodel.LoadMoreEvent;

import io.ktor.http.parsing.ParserDslKt;
import kotlin.jvm.functions.Function1;

public final class EventCallable implements ZeroArgCallback {
    /**
     * Selects the branch in invoke; 0 to 25 have their own branches, and any other value, negative
     * ones included, falls to the default that sends Boolean.TRUE.
     */
    public final int caseIndex;
    public final OneArgCallback callback;

    public EventCallable(int index, OneArgCallback callback) {
        this.caseIndex = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.caseIndex) {
            case 0:
                // Cases 0 and 2 send the same MyFeedListAction.LoadMore singleton, so the callback
                // cannot tell them apart.
                this.callback.invoke(MyFeedListAction.LoadMore.INSTANCE);
                result = kj.g0_2.a;
                break;

            case 1:
                this.callback.invoke(CommentContent.INSTANCE);
                result = kj.g0_2.a;
                break;

            case 2:
                this.callback.invoke(MyFeedListAction.LoadMore.INSTANCE);
                result = kj.g0_2.a;
                break;

            case 3:
                this.callback.invoke(MentionType.INSTANCE);
                result = kj.g0_2.a;
                break;

            case 4:
                // Cases 4 to 7 send the integers 0 to 3 in order, and cases 16, 17, 19 and 20
                // repeat 0 and 1; the callback receives them boxed as Integer.
                this.callback.invoke(0);
                result = kj.g0_2.a;
                break;

            case 5:
                this.callback.invoke(1);
                result = kj.g0_2.a;
                break;

            case 6:
                this.callback.invoke(2);
                result = kj.g0_2.a;
                break;

            case 7:
                this.callback.invoke(3);
                result = kj.g0_2.a;
                break;

            case 8:
                this.callback.invoke(ClearEvent.INSTANCE);
                result = kj.g0_2.a;
                break;

            case 9:
                // Cases 9 and 10 send app.compose.RefreshEvent, while cases 23 and 25 send
                // app.feed.viewmodel.RefreshEvent, a separate class with the same simple name.
                this.callback.invoke(RefreshEvent.INSTANCE);
                result = kj.g0_2.a;
                break;

            case 10:
                this.callback.invoke(RefreshEvent.INSTANCE);
                result = kj.g0_2.a;
                break;

            case 11:
                // Cases 11 and 12 pass fixed string literals as they are, so for these two indexes
                // the callback must accept a String.
                this.callback.invoke("男");
                result = kj.g0_2.a;
                break;

            case 12:
                this.callback.invoke("女");
                result = kj.g0_2.a;
                break;

            case 13:
                // Cases 13 to 15 build a new LoadMore on every call, one per ConceptTab.
                this.callback.invoke(new LoadMore(ConceptTab.MY));
                result = kj.g0_2.a;
                break;

            case 14:
                this.callback.invoke(new LoadMore(ConceptTab.RECENT));
                result = kj.g0_2.a;
                break;

            case 15:
                this.callback.invoke(new LoadMore(ConceptTab.FOLLOWED));
                result = kj.g0_2.a;
                break;

            case 16:
                this.callback.invoke(0);
                result = kj.g0_2.a;
                break;

            case 17:
                this.callback.invoke(1);
                result = kj.g0_2.a;
                break;

            case 18:
                // Ktor's maybe(block) lambda: the grammar built by the callback, made optional.
                result = ParserDslKt.maybe((Function1) this.callback).invoke();
                break;

            case 19:
                this.callback.invoke(0);
                result = kj.g0_2.a;
                break;

            case 20:
                this.callback.invoke(1);
                result = kj.g0_2.a;
                break;

            case 21:
                this.callback.invoke(StatusKind.secondary);
                result = kj.g0_2.a;
                break;

            case 22:
                this.callback.invoke(LoadMoreEvent.INSTANCE);
                result = kj.g0_2.a;
                break;

            case 23:
                this.callback.invoke(app.feed.viewmodel.RefreshEvent.INSTANCE);
                result = kj.g0_2.a;
                break;

            case 24:
                this.callback.invoke(DismissErrorEvent.INSTANCE);
                result = kj.g0_2.a;
                break;

            case 25:
                this.callback.invoke(app.feed.viewmodel.RefreshEvent.INSTANCE);
                result = kj.g0_2.a;
                break;

            default:
                this.callback.invoke(Boolean.TRUE);
                result = kj.g0_2.a;
                break;
        }

        return result;
    }
}
