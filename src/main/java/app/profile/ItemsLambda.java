/*
 * Wraps a tab bar as a two-argument Compose content lambda. invoke treats its first argument as
 * the composer and ignores the second. It passes the stored selected index, item list and click
 * callback on to the drawing function chosen by kind.
 */
package app.profile;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.concept2.SelroZaScreen;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Kinds 0 and 1 both draw tabBar with identical arguments. Any other kind draws
 * SelroZaScreen.tabRow. The fourth constructor argument is not stored.
 */
public final class ItemsLambda implements Function2 {

    public final int kind;

    public final int index;

    public final List items;

    public final Function1 onClick;

    /**
     * kind comes from the last argument, i4, while index comes from the first.
     */
    public ItemsLambda(int i2, List list, Function1 oneArgCallback, int i3, int i4) {
        this.kind = i4;
        this.index = i2;
        this.items = list;
        this.onClick = oneArgCallback;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                t_2 composer = (t_2) p1;
                // The flags argument for the child is derived from the fixed value 1, not from the
                // incoming p2.
                int i3 = u_2.M(1);
                TabBarKt.tabBar(index, items, onClick, composer, i3);
                break;
            case 1:
                t_2 $composer = (t_2) p1;
                int i4 = u_2.M(1);
                TabBarKt.tabBar(index, items, onClick, $composer, i4);
                break;
            default:
                t_2 composer2 = (t_2) p1;
                int i5 = u_2.M(1);
                // tabRow takes its arguments in a different order: index, flags, composer, items,
                // an extra r1.m_2.b value, and onClick last.
                SelroZaScreen.tabRow(index, i5, composer2, items, r1.m_2.b, onClick);
                break;
        }
        return Unit.INSTANCE;
    }

}
