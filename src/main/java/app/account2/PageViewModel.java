/*
 * On construction, the view model sets up two lazies from ServiceProvider kinds 3 and 4. It also
 * creates an items flow seeded with s_2.a and a visibility flow seeded with false, and wraps each
 * in k0_2 for the public items and visible fields. It then hands SuspendWorker kind 24 to d0_2.x
 * together with j0_2.g(this). FlagSetter writes visibleState. c() returns the Koin instance from
 * t1.c_2.j().
 */
package app.account2;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.o0_2;

import app.coroutine.SuspendWorker;
import app.feed5.ServiceProvider;
import app.util.AppUtils;

import kotlin.LazyThreadSafetyMode;

import app.lambda.s_2;

import lk.d0_2;

import ok.k0_2;
import ok.l_2;
import ok.z0_2;

public final class PageViewModel extends o0_2 implements zl.a_2 {
   public final Object primaryLazy;
   public final Object secondaryLazy;
   public final z0_2 itemsState;
   public final k0_2 items;
   public final z0_2 visibleState;
   public final k0_2 visible;
   /** One-off page events; SuspendWorker kind 22 hands each to the screen's handler. */
   public final ok.o0_2 events = l_2.a(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

   public PageViewModel() {
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
      this.primaryLazy = AppUtils.createLazy(mode, new ServiceProvider(this, 3)); 
      this.secondaryLazy = AppUtils.createLazy(mode, new ServiceProvider(this, 4)); 
      z0_2 itemsFlow = l_2.c(s_2.a);
      this.itemsState = itemsFlow;
      this.items = new k0_2(itemsFlow);
      z0_2 visibleFlow = l_2.c(Boolean.FALSE);
      this.visibleState = visibleFlow;
      this.visible = new k0_2(visibleFlow);
      // Comes after every field is assigned, because the worker is handed this view model and may
      // read them.
      d0_2.x(j0_2.g(this), null, new SuspendWorker(this, null, 24), 3);
   }

   @Override
   public final org.koin.core.Koin c() {
      return t1.c_2.j();
   }
}
