/*
 * Per-index item callback for a list of FollowedConceptItem values. It looks each item's id up in
 * the captured RecommendRepository and passes the found ConceptDetail to FeedUtils.ConceptHeader,
 * with a kind 0 ConceptSelectAction wrapping onItemClick. Flag handling and the S/V branch follow
 * the same bit rules as ConceptDetailItems. An id the repository cannot resolve yields an empty
 * b0/p(false) pair and no header.
 */
package app.concept3;

import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;

import app.callbacks2.FourArgCallback;
import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.concept5.FollowedConceptItem;
import app.concept5.RecommendRepository;
import app.editor.LazyItemScope;
import app.feed3.FeedUtils;

import com.evbevio.sharedapi.ConceptDetail;

import java.util.List;

import kotlin.Unit;

public final class ConceptListItems implements FourArgCallback {
  public final List items;
  public final RecommendRepository repository;
  public final long padding;
  public final OneArgCallback onItemClick;

  public ConceptListItems(
      List items,
      RecommendRepository repository,
      long padding,
      OneArgCallback onItemClick
  ) {
    this.items = items;
    this.repository = repository;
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
    if ((p4 & 6) == 0) {
      chd = (p3.f(p1) ? 4 : 2) | p4;
    } else {
      chd = p4;
    }
    if ((p4 & 0x30) == 0) {
      chd |= p3.d(p2) ? 0x20 : 0x10;
    }

    if (p3.S(chd & 1, (chd & 0x93) != 146)) {
      FollowedConceptItem item = (FollowedConceptItem) items.get(p2);

      // This outer b0 is matched by the final p(false); each inner branch opens and closes its own
      // pair, so both paths stay balanced.
      p3.b0(-2105349526);
      ConceptDetail detail = repository.findConcept(item.id);
      // A null result, for an id the repository does not hold, skips the header instead of
      // failing.
      if (detail != null) {
        p3.b0(-2105266881);

        OneArgCallback p5 = onItemClick;
        // Both checks run because | does not short-circuit; the action from P is replaced only
        // when one check is true or P returns o_2.a.
        boolean changed = p3.f(p5) | p3.h(detail);
        Object action = p3.P();
        if (changed || action == o_2.a) {
          // Kind 0 makes the action forward this detail to onItemClick, or do nothing when
          // onItemClick is null.
          action = new ConceptSelectAction(p5, detail, 0);
          p3.l0(action);
        }

        FeedUtils.ConceptHeader(detail, padding, (ZeroArgCallback) action, p3, 0);
        p3.p(false);
      }
      else {
        p3.b0(-2104926687);
        p3.p(false);
      }
      p3.p(false);
    }
    else {
      p3.V();
    }

    return Unit.INSTANCE;
  }
}
