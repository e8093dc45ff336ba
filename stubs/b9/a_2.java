// Stands in for an obfuscated facade of library helpers: v/u = kotlin.ranges coerceIn (Int/Float),
// s = androidx.core.os.bundleOf, T = lifecycle-viewmodel-compose viewModel(modelClass, owner, key,
// factory, extras) called with the Composer passed by hand, I = intercepted(continuation), o =
// addSuppressed.
package b9;

import android.os.Bundle;

import androidx.compose.runtime.t_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.Pair;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KClass;

public final class a_2 {
    private a_2() {
    }

    public static kotlin.coroutines.Continuation<Object> I(kotlin.coroutines.Continuation<Object> continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }

    /** kotlin.ExceptionsKt.addSuppressed. */
    public static void o(Throwable exception, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(exception, suppressed);
    }

    public static int v(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static float u(float value, float minimumValue, float maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static Bundle s(Pair<String, ?>... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ViewModel T(KClass modelClass, ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory,
            CreationExtras extras, t_2 composer) {
        ViewModel viewModel = ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer.real, 0, 0);
        composer.sync();
        return viewModel;
    }
}
