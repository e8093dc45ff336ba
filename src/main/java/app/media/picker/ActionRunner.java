/*
 * Packs unrelated no-argument actions into one function object: the constructor stores a kind
 * number and a target, and invoke switches on the kind, casts the target to the type that case
 * expects and runs it. Some cases return a computed value and the rest return Boolean.TRUE or
 * g0_2.a, so each caller must know what its kind yields.
 */
package app.media.picker;

import android.net.Uri;
import android.util.Log;

import androidx.compose.runtime.t2;
import androidx.lifecycle.j0_2;

import app.analytics2.SolarAnalytics;
import app.compose.core.NavigationHelper;
import app.draft.DraftPreview;
import app.home.LoadMoreViewModel;
import app.home.ObserveConceptsSuspend;
import app.media2.StateHolder;
import app.selection.SelectedEntryViewModel;
import app.selection.SelectedEntryUiState;

import com.evbevio.sharedapi.ConceptSimple;

import java.util.Set;

import kj.g0_2;


import nk.r_2;

import v.d0_2;
import v.j1_2;
import v.r1_2;

import app.ui.gesture.g1_2;

public final class ActionRunner implements zj.a_2 {
  public final int kind;
  public final Object target;

  /**
   * kind and target must agree: a target of the wrong class for its kind fails with
   * ClassCastException only when invoke runs.
   */
  public ActionRunner(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    Object executed;
    switch(this.kind) {
      case 0: {
        q_2 node = (q_2)this.target;
        node.y = null;
        q2.l_2.m(node);
        q2.l_2.l(node);
        q2.l_2.k(node);
        executed = Boolean.TRUE;
        break;
      }
      case 1: {
        executed = (m8.f_2)((i8.q_2)this.target).a.e.getValue();
        break;
      }
      case 2: {
        SelectedEntryViewModel holder = (SelectedEntryViewModel)this.target;
        SelectedEntryUiState state = (SelectedEntryUiState)holder.state.getValue();
        // Navigation happens only when ik.m_2.z0 reports false for the concept id; otherwise the
        // case just returns g0_2.a.
        if(!ik.m_2.z0(state.conceptId)) {
          ConceptSimple concept = new ConceptSimple(state.conceptId, null, null, state.title, null, state.coverUrl, null, null, null, null, null);
          String name = concept.getName();
          // A null name or avatar becomes an empty string before Uri.encode, so the query never
          // carries the text null; a name such as a b is sent as a%20b.
          String encodedName = Uri.encode(name == null ? "" : name);
          String avatar = concept.getAvatar();
          String encodedAvatar = Uri.encode(avatar != null ? avatar : "");
          NavigationHelper.navigateTo(com.alibaba.sdk.android.oss.internal.a_2.j("selroza/detail?conceptId=",
              concept.getConceptId(), "&name=", encodedName, "&avatar=").append(encodedAvatar).toString());
        }
        executed = g0_2.a;
        break;
      }
      case 3: {
        ((DraftPreview)this.target).onDeleteSuccess.invoke();
        executed = g0_2.a;
        break;
      }
      case 4: {
        zj.a_2 callback = ((d0_2)this.target).M;
        // A missing callback is skipped, yet the case still returns Boolean.TRUE.
        if(callback != null) {
          callback.invoke();
        }

        executed = Boolean.TRUE;
        break;
      }
      case 5: {
        r1_2 node = (r1_2)this.target;
        v.i_2 bounds = (v.i_2)q2.l_2.h(node, j1_2.a);
        node.A = bounds;
        // B gets a fresh v.h_2 copied from the four fields of bounds; when the lookup returns null
        // both A and B are cleared.
        node.B = bounds != null ? new v.h_2(bounds.a, bounds.b, bounds.c, bounds.d) : null;
        executed = g0_2.a;
        break;
      }
      case 6: {
        androidx.savedstate.SavedStateRegistryOwner owner = (androidx.savedstate.SavedStateRegistryOwner)this.target;
        owner.getLifecycle().addObserver(new v7.b_2(owner, 0));
        executed = g0_2.a;
        break;
      }
      case 7: {
        t2 isLoading = (t2)((StateHolder)this.target).isLoading;
        // Writes only when the flag is true, so a state that is already false is left untouched.
        if((Boolean)isLoading.getValue()) {
          isLoading.setValue(Boolean.FALSE);
        }

        executed = g0_2.a;
        break;
      }
      case 8: {
        executed = ((SolarAnalytics)this.target).loadOnceEvents();
        break;
      }
      case 9: {
        executed = (g1_2)r_2.a(((nk.n_2)this.target).g());
        break;
      }
      case 10: {
        q2.l_2.k((z0.a_2)this.target);
        executed = g0_2.a;
        break;
      }
      case 11: {
        executed = new z9.a_2((z9.b_2)this.target);
        break;
      }
      // Any kind outside 0 to 11 lands here, so an unknown kind paired with some other target
      // fails on this cast.
      default: {
        LoadMoreViewModel viewModel = (LoadMoreViewModel)this.target;
        Log.d("MyConceptsListVM", "\ud83d\udd04 [MyConceptsListVM] 触发下拉刷新");
        // Hands ObserveConceptsSuspend to lk.d0_2.x together with the scope that j0_2.g gives for
        // the view model.
        lk.d0_2.x(j0_2.g(viewModel), null, new ObserveConceptsSuspend(viewModel, null, 4), 3);
        executed = g0_2.a;
      }
    }
    return executed;
  }
}
