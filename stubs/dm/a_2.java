// Stands in for an obfuscated facade of library helpers: T = kotlin.ResultKt.throwOnFailure,
// A = the Android context declared in Koin (androidContext), M = CoroutineContext.plus,
// E = View.getParent (an R8 outline), J = kotlin.ranges.RangesKt.random(IntRange),
// B = appcompat's AppCompatResources.getDrawable, f/g = LazyColumn/LazyRow in their compiled form, the content given
// the scope as d0.g_2 (R8's newer argument list: the overscroll slot, bit 8 of the defaults mask, is dropped for the
// 1.7.6 in use).
package dm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    public static void T(Object result) {
        ComposeHelpers.throwOnFailure(result);
    }

    public static Context A() {
        return ComposeHelpers.getAppContext();
    }

    public static CoroutineContext M(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    public static ViewParent E(View view) {
        return view.getParent();
    }

    public static int J(kotlin.ranges.IntRange range) {
        return kotlin.ranges.RangesKt.random(range, kotlin.random.Random.Default);
    }

    public static Drawable B(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** The content called with the real scope wrapped as d0.g_2, the type the decompiled contents cast it to. */
    private static Function1<LazyListScope, Unit> asListScope(Function1 content) {
        return scope -> {
            content.invoke(new d0.g_2(scope));
            return Unit.INSTANCE;
        };
    }

    public static void f(Modifier modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
                         Object flingBehavior, boolean reverseLayout, Object overscrollEffect, Function1 content,
                         t_2 composer, int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, (LazyListState) state, (PaddingValues) contentPadding, reverseLayout,
                (Arrangement.Vertical) arrangement, (Alignment.Horizontal) alignment, (FlingBehavior) flingBehavior, true,
                asListScope(content), composer.real, changed, defaults & 0xff);
        composer.sync();
    }

    public static void g(Modifier modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
                         Object flingBehavior, boolean reverseLayout, Object overscrollEffect, Function1 content,
                         t_2 composer, int changed, int defaults) {
        LazyDslKt.LazyRow(modifier, (LazyListState) state, (PaddingValues) contentPadding, reverseLayout,
                (Arrangement.Horizontal) arrangement, (Alignment.Vertical) alignment, (FlingBehavior) flingBehavior, true,
                asListScope(content), composer.real, changed, defaults & 0xff);
        composer.sync();
    }
}
