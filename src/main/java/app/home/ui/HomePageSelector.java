/*
 * Function1 callback that turns a page index into a page selection on a MainFeedViewModel: index 0
 * is sent with the name FollowingPage, and any other index with HomePage, both to
 * getMainFeedSceneState().selectPage.
 */
package app.home.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomePageSelector implements Function1 {
    public final int kind;
    public final MainFeedViewModel owner;

    public HomePageSelector(MainFeedViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String page = "HomePage";
        MainFeedViewModel viewModel = owner;
        // Unboxing needs a non-null Integer; a null value throws NullPointerException.
        int intValue = (Integer) value;
        // Both kinds behave the same: 0 gives selectPage(0, FollowingPage) and 2 gives
        // selectPage(2, HomePage).
        switch (kind) {
            case 0:
                if (intValue == 0) {
                    SceneType scene = SceneType.Following;
                    page = "FollowingPage";
                } else {
                    SceneType scene = SceneType.Following;
                }
                viewModel.getMainFeedSceneState().selectPage(intValue, page);
                return unit;
            default:
                if (intValue == 0) {
                    SceneType scene = SceneType.Following;
                    page = "FollowingPage";
                } else {
                    SceneType scene = SceneType.Following;
                }
                viewModel.getMainFeedSceneState().selectPage(intValue, page);
                return unit;
        }
    }
}
