/*
 * Onboarding intro view model that holds three lazily resolved services, an integer state flow
 * starting at 0 exposed read-only, and a fixed list of four intro pages.
 */
package app.onboarding;

import java.util.List;

import androidx.lifecycle.ViewModel;
import collections.ListFactory;
import app.context.ContextProvider;
import org.koin.core.Koin;
import flow.FlowFactory;
import flow.MutableValueFlow;
import flow.ReadOnlyValueFlow;
import inject.ServiceLocator;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.creation.ServiceProvider;

public final class IntroViewModel extends ViewModel implements ContextProvider {
  public final Object lazyFirst$delegate;
  
  public final Object lazySecond$delegate;
  
  public final Object lazyThird$delegate;
  
  public final MutableValueFlow _stateFlow;
  
  public final ReadOnlyValueFlow stateFlow;
  
  public final List<IntroPage> stateFlowSource;

  public IntroViewModel() {
    LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
    // SYNCHRONIZED mode makes each lazy run its ServiceProvider initializer at most once even when
    // first read from several threads; nothing is resolved until getValue is called.
    this.lazyFirst$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ServiceProvider(this, 21));
    this.lazySecond$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ServiceProvider(this, 22));
    this.lazyThird$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ServiceProvider(this, 23));
    // stateFlow wraps this same mutable flow read-only, so updates made to _stateFlow show through
    // it.
    this._stateFlow = FlowFactory.createStateFlow(Integer.valueOf(0));
    this.stateFlow = new ReadOnlyValueFlow(this._stateFlow);
    // The page list is built once in the constructor and returned as is by getPages, holding
    // intro0 through intro3 in that order.
    this.stateFlowSource = ListFactory.listOf(new IntroPage[] { new IntroPage("intro0"), new IntroPage("intro1"), new IntroPage("intro2"), new IntroPage("intro3") });
  }

  /** The intro pages, as the pager reads them (OnboardingCallback kind 0 counts them). */
  public final List<IntroPage> getPages() {
    return this.stateFlowSource;
  }

  /** The login service (ServiceProvider 21), made sure of before the guide choice opens. */
  public final app.login.LoginServiceImpl getLoginService() {
    return (app.login.LoginServiceImpl) ((kotlin.Lazy) this.lazyFirst$delegate).getValue();
  }

  @Override
  public final Koin getContext() {
    return ServiceLocator.current();
  }
}
