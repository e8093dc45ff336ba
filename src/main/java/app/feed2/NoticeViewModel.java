/*
 * View model that publishes a MessageListState through stateFlow and holds five values, each built
 * by bk.a_2.I with LazyThreadSafetyMode.SYNCHRONIZED and a ViewModelInitializer given ids 2 to 6.
 * The constructor hands a1.y2_2 for this model to lk.d0_2.x. refreshNotices does the same with a
 * FeedLoadContinuation that carries its refresh flag. Paging and progress are kept in public
 * fields such as currentPage, hasMore and isLoading, which NoticeCallback reads to decide whether
 * to reload.
 */
package app.feed2;

import app.comment.list.ViewModelInitializer;
import app.dramelor.FeedLoadContinuation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;

import java.util.Date;
import java.util.List;

import kotlin.LazyThreadSafetyMode;

public final class NoticeViewModel extends ViewModel implements zl.a_2 {
    public boolean hasMore;
    /**
     * Starts as true, so NoticeCallback's guarded branch can refresh before any load has finished.
     */
    public boolean initialized = true;
    public boolean isLoading;
    public boolean isRefreshing;
    public boolean refreshCompleted;
    public final Object likeRepo;
    public final Object messageRepo;
    /**
     * Starts at 1, not 0.
     */
    public int currentPage = 1;
    public String selectedTabId;
    public final ok.z0_2<MessageListState> stateFlow = ok.l_2.c(new MessageListState());
    public final ok.k0_2 stateFlowView = new ok.k0_2(this.stateFlow);
    public final Object commentRepo = bk.a_2.I(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 3));
    public final Object followRepo = bk.a_2.I(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 4));
    public final Object systemRepo = bk.a_2.I(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 5));

    @Override
    public final org.koin.core.Koin c() {
        return t1.c_2.j();
    }

    public NoticeViewModel() {
        // These two values are assigned here, after the field initializers above have already run.
        // They use ids 2 and 6.
        this.likeRepo = bk.a_2.I(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 2));
        this.messageRepo = bk.a_2.I(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 6));
        // Runs last in the constructor, so every field is already assigned when a1.y2_2 receives
        // this.
        lk.d0_2.x(j0_2.g(this), null, new a1.y2_2(this, null, 8), 3);
    }

    /**
     * Returns two fixed entrance items, system first and like-follow second. Each is stamped with
     * the current time in epoch milliseconds at the moment of the call.
     */
    public static List<app.ui4.MessageUi> defaultEntrances() {
        return lj.m_2.Z(new app.ui4.MessageUi[]{new app.ui4.MessageUi("entrance_system", app.ui4.MessageType.SYSTEM_ENTRANCE, "\u7cfb\u7edf\u6d88\u606f",
                "\u6ca1\u6709\u65b0\u7684\u7cfb\u7edf\u901a\u77e5", new Date().getTime()),
                new app.ui4.MessageUi("entrance_like_follow", app.ui4.MessageType.LIKE_FOLLOW_ENTRANCE, "\u8d5e\u4e0e\u5173\u6ce8",
                "\u6ca1\u6709\u65b0\u901a\u77e5", new Date().getTime())});
    }

    public final void refreshNotices(boolean refresh) {
        // Does not check isLoading itself, so every call hands a new FeedLoadContinuation to
        // lk.d0_2.x. Only NoticeCallback's guarded branch skips calls while a load is running.
        lk.d0_2.x(j0_2.g(this), null, new FeedLoadContinuation(this, refresh, null, 1), 3);
    }
}
