/*
 * Per-index item callback that hands one ConceptDetail from the captured list to
 * FeedUtils.ConceptHeader. invoke receives a LazyItemScope, an item index, a t_2 and a flags int,
 * and folds results about the scope and index into those flags. It then either passes the item
 * with a kind 1 ConceptSelectAction as its action, or calls V on the t_2.
 */
package app.concept3;

import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;

import app.callbacks2.FourArgCallback;
import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.editor.LazyItemScope;
import app.feed3.FeedUtils;

import com.evbevio.sharedapi.ConceptDetail;

import java.util.List;

import kotlin.Unit;

public final class ConceptDetailItems implements FourArgCallback {
  /**
   * Indexed by the second invoke argument; an index outside 0 to size-1 throws from List.get.
   */
  public final List items;
  public final long padding;
  public final OneArgCallback onItemClick;

  public ConceptDetailItems(
      List items,
      long padding,
      OneArgCallback onItemClick
  ) {
    this.items = items;
    this.padding = padding;
    this.onItemClick = onItemClick;
  }

  @Override
  public Object invoke(Object o1, Object o2, Object o3, Object o4) {
    LazyItemScope p1 = (LazyItemScope) o1;
    int p2 = ((Number) o2).intValue();
    t_2 p3 = (t_2) o3;
    int p4 = ((Number) o4).intValue();
    // Compose change flags for the item scope and the index.
    int chd;
    // Bits 0x6 are filled only when the caller left them clear: 4 if p3.f(p1) is true, 2
    // otherwise. Bits 0x30 likewise get 0x20 or 0x10 from p3.d(p2).
    if ((p4 & 6) == 0) {
      chd = (p3.f(p1) ? 4 : 2) | p4;
    } else {
      chd = p4;
    }
    if ((p4 & 0x30) == 0) {
      chd |= p3.d(p2) ? 0x20 : 0x10;
    }

    // The second argument to S is false only when bits 0x80, 0x10 and 0x02 are set and 0x01 is
    // clear, as with chd 0x92. A p4 of 0 with f true and d false gives 0x14, which masks to 0x10,
    // so true.
    if (p3.S(chd & 1, (chd & 0x93) != 146)) {
      ConceptDetail item = (ConceptDetail) items.get(p2);

      p3.b0(183912101);
      {
        OneArgCallback p5 = onItemClick;
        // The non-short-circuit | makes both f and h run on every call.
        boolean changed = p3.f(p5) | p3.h(item);
        Object action = p3.P();
        // A new ConceptSelectAction is built when either check returned true or P returned o_2.a;
        // otherwise the object from P is passed on as the action.
        if (changed || action == o_2.a) {
          action = new ConceptSelectAction(p5, item, 1);
          p3.l0(action);
        }

        FeedUtils.ConceptHeader(item, padding, (ZeroArgCallback) action, p3, 0);
        // Matches the b0 call above; this code pairs each b0 with exactly one p(false).
        p3.p(false);
      }
    } else {
      p3.V();
    }

    return Unit.INSTANCE;
  }
}
