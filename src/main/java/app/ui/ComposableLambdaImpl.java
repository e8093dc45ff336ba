/*
 * Adapts a stored content lambda to a two-argument function that takes a composer and an Integer
 * of flags, and dispatches on stateIndex to one of eleven bodies, each returning
 * kotlin.Unit.INSTANCE. Some bodies hand content to another composable along with a value from
 * u_2.M. The others first ask composer.S whether to run, then call content directly or inside a
 * layout node, and call V() when S says no. The index is fixed at construction by one of three
 * constructors.
 */
package app.ui;

import com.evbevio.zaoci.MainActivity;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaImpl implements Function2 {
    /**
     * Every branch either invokes this or passes it on. Cases 3 and 6 call it with a receiver, the
     * composer and flags; cases 4, 8 and 9 and the default branch call it with the composer and
     * flags.
     */
    public final l1.e_2 content;
    /**
     * Final, so an instance always runs the same branch; values outside 0 to 9 fall to the default
     * branch.
     */
    public final int stateIndex;

    // Always selects case 0; the index argument is not used.
    public ComposableLambdaImpl(l1.e_2 content, int stateIndex) {
        this.stateIndex = 0;
        float defaultSize = SizeConstants.defaultSize;
        float defaultSizeAgain = SizeConstants.defaultSize;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs the composable body selected by stateIndex.
        switch (this.stateIndex) {
            case 0:
                float defaultSize = SizeConstants.defaultSize;
                float defaultSizeAgain = SizeConstants.defaultSize;
                androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) o;
                ((Integer) o1).getClass();
                // Passes content with a value u_2.M derives from 439; cases 1, 2 and 7 follow the
                // same pattern with 55, 7 and 7.
                DraftSaveState.Content(this.content, composer, androidx.compose.runtime.u_2.M(439));
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.t_2 composer1 = (androidx.compose.runtime.t_2) o;
                ((Integer) o1).getClass();
                BottomSheetDragHandleKt.DragHandle(this.content, composer1, androidx.compose.runtime.u_2.M(55));
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.t_2 composer2 = (androidx.compose.runtime.t_2) o;
                ((Integer) o1).getClass();
                androidx.compose.foundation.lazy.layout.l_2.c(this.content, composer2, androidx.compose.runtime.u_2.M(7));
                return kotlin.Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.t_2 composer3 = (androidx.compose.runtime.t_2) o;
                int intValue2 = ((Integer) o1).intValue();
                // S receives bit 0 of the flags and whether the low two bits differ from 2. For
                // flags 2 that gives (0, false); for flags 3 it gives (1, true). When S returns
                // false, V() runs instead and content is skipped.
                if (composer3.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    l1.e_2 contentLambda = this.content;
                    b0.r0_2 receiver = b0.r0_2.a;
                    contentLambda.invoke(receiver, composer3, Integer.valueOf(6));
                } else {
                    composer3.V();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.t_2 composer4 = (androidx.compose.runtime.t_2) o;
                int intValue3 = ((Integer) o1).intValue();
                if (composer4.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Cases 4 and 9 and the default branch are identical, giving content the
                    // composer and 0, while case 8 passes 6.
                    this.content.invoke(composer4, Integer.valueOf(0));
                } else {
                    composer4.V();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                androidx.compose.runtime.t_2 composer5 = (androidx.compose.runtime.t_2) o;
                int intValue4 = ((Integer) o1).intValue();
                if (composer5.S(1 & intValue4, (intValue4 & 3) != 2)) {
                    // Content is not called directly here; it is handed to ta.b_2.a along with
                    // hh.b_2.a.
                    ta.b_2.a(hh.b_2.a, this.content, composer5, 0);
                } else {
                    composer5.V();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                androidx.compose.runtime.t_2 composer6 = (androidx.compose.runtime.t_2) o;
                int intValue5 = ((Integer) o1).intValue();
                if (composer6.S(intValue5 & 1, (intValue5 & 3) != 2)) {
                    b0.z_2 scope = b0.z_2.a;
                    r1.p_2 modifier = r1.m_2.b;
                    float f = 1;
                    r1.p_2 fillModifier = b0.z1_2.d(modifier, f);
                    b0.i_2 arrangement = b0.i_2.c;
                    r1.c_2 alignment = r1.c_2.m;
                    b0.y_2 measurePolicy = b0.w_2.a(arrangement, alignment, composer6, 0);
                    // The composer's T value is hashed before e0 opens the node and is applied
                    // later with x.
                    int hashCode = Long.hashCode(composer6.T);
                    androidx.compose.runtime.k1_2 localMap = composer6.l();
                    r1.p_2 materialized = r1.a_2.c(composer6, fillModifier);
                    q2.h_2.i0.getClass();
                    q2.f_2 factory = q2.g_2.b;
                    // e0 and the closing p(true) bracket the node. Inside them the composer calls
                    // k(factory) when its S flag is set and o0() otherwise. The J, x and F calls
                    // then apply measurePolicy, localMap, hashCode and the materialized modifier
                    // through the q2.g_2 entries, and only after that does content run with scope.
                    composer6.e0();
                    if (composer6.S) {
                        composer6.k(factory);
                    } else {
                        composer6.o0();
                    }
                    androidx.compose.runtime.u_2.J(composer6, measurePolicy, q2.g_2.f);
                    androidx.compose.runtime.u_2.J(composer6, localMap, q2.g_2.e);
                    androidx.compose.runtime.u_2.x(composer6, hashCode, q2.g_2.g);
                    androidx.compose.runtime.u_2.F(composer6, q2.g_2.h);
                    androidx.compose.runtime.u_2.J(composer6, materialized, q2.g_2.d);
                    this.content.invoke(scope, composer6, Integer.valueOf(6));
                    composer6.p(true);
                } else {
                    composer6.V();
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                androidx.compose.runtime.t_2 composer7 = (androidx.compose.runtime.t_2) o;
                ((Integer) o1).getClass();
                nc.b_2.a(this.content, composer7, androidx.compose.runtime.u_2.M(7));
                return kotlin.Unit.INSTANCE;
            case 8:
                androidx.compose.runtime.t_2 composer8 = (androidx.compose.runtime.t_2) o;
                int intValue6 = ((Integer) o1).intValue();
                if (composer8.S(intValue6 & 1, (intValue6 & 3) != 2)) {
                    this.content.invoke(composer8, Integer.valueOf(6));
                } else {
                    composer8.V();
                }
                return kotlin.Unit.INSTANCE;
            case 9:
                androidx.compose.runtime.t_2 composer9 = (androidx.compose.runtime.t_2) o;
                int intValue7 = ((Integer) o1).intValue();
                if (composer9.S(intValue7 & 1, (intValue7 & 3) != 2)) {
                    this.content.invoke(composer9, Integer.valueOf(0));
                } else {
                    composer9.V();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.t_2 composer10 = (androidx.compose.runtime.t_2) o;
                int intValue8 = ((Integer) o1).intValue();
                int i = MainActivity.ZERO;
                if (composer10.S(intValue8 & 1, (intValue8 & 3) != 2)) {
                    this.content.invoke(composer10, Integer.valueOf(0));
                } else {
                    composer10.V();
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    public ComposableLambdaImpl(l1.e_2 content, int stateIndex, byte marker) {
        // The byte argument is not stored; it only gives this constructor a distinct signature, so
        // the caller's index is kept.
        this.stateIndex = stateIndex;
        this.content = content;
    }

    // The second argument is not used; the third selects the case.
    public ComposableLambdaImpl(l1.e_2 content, int unused, int stateIndex) {
        this.stateIndex = stateIndex;
        this.content = content;
    }
}
