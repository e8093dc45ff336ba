/*
 * Wraps the caller's element in a remembered lambda and passes it, with headerCache looked up by
 * skin, to u_2.a. Whether that runs or is skipped, a ComposeLambda holding the same skin, element
 * and changed value is then given to the composer's scope when one exists.
 */
package app.compose2;

import androidx.compose.runtime.c3_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.feed2.IndexedAction;

import app.ui.ComposableLambdaImpl;

import composables.ComposableCache;
import composables.ComposableLambdas;

public abstract class HeaderComponents {
    public static final c3_2 headerCache = new c3_2(
            new IndexedAction(17));

    public static final void HeaderBar(CommentSkin skin, ComposableCache compositeElement, t_2 composer, int changed) {

        composer.c0(370967847);

        // The second argument is false only when changed has bits 0x10 and 0x02 set and bit 0x01
        // clear: 18 gives false, while 19 or 2 gives true.
        if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(compositeElement, 4, (byte) 0);
            ComposableCache composableCache = ComposableLambdas.rememberLambda(1251129447, composableLambda, composer);
            u_2.a(headerCache.a(skin), composableCache, composer, 56);
        } else {

            composer.V();
        }

        p1_2 scope = composer.t();

        // Registers the block that recomposes this header
        if (scope != null) {
            scope.d = new ComposeLambda(changed, 0, skin, compositeElement);
        }
    }

    public static final c3_2 getHeaderCache() {
        return headerCache;
    }
}
