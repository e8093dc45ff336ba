// Stands in for library helpers gathered under one renamed facade: throwOnFailure =
// kotlin.ResultKt.throwOnFailure, bundleOf = androidx.core.os.BundleKt.bundleOf, plusContext =
// CoroutineContext.plus, getAppContext = the Android context declared in Koin (androidContext),
// getDisjointParent = androidx.core.viewtree's getParentOrViewTreeDisjointParent (core 1.16+; the 1.13 in
// use sets no disjoint parents, so it is the view's parent).
package dm;

import android.content.Context;
import android.os.Bundle;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;

import org.koin.core.context.GlobalContext;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }

    public static CoroutineContext plusContext(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    public static Context getAppContext() {
        return (Context) GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Context.class), null, null);
    }

    public static Object getDisjointParent(android.view.View view) {
        return view.getParent();
    }
}
