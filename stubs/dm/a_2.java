// Stands in for an obfuscated facade of library helpers: T = kotlin.ResultKt.throwOnFailure,
// A = the Android context declared in Koin (androidContext), M = CoroutineContext.plus,
// E = View.getParent (an R8 outline), J = kotlin.ranges.RangesKt.random(IntRange),
// B = appcompat's AppCompatResources.getDrawable.
package dm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.coroutines.CoroutineContext;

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
}
