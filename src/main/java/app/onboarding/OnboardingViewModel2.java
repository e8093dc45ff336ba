/*
 * Onboarding view model that exposes three fixed prompt strings through a read-only state flow and
 * a hints channel built as a shared flow, plus one lazily resolved service.
 */
package app.onboarding;

import androidx.lifecycle.ViewModel;
import collections.ListFactory;
import app.context.ContextProvider;
import org.koin.core.Koin;
import flow.EffectChannel;
import flow.FlowFactory;
import flow.MutableValueFlow;
import flow.ReadOnlyValueFlow;
import inject.ServiceLocator;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.creation.ServiceProvider;

public final class OnboardingViewModel2 extends ViewModel implements ContextProvider {
  public final EffectChannel _hints;
  
  public final Object _lazy$delegate;
  
  public final EffectChannel hints;
  
  public final ReadOnlyValueFlow prompts;
  
  public OnboardingViewModel2() {
    LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
    ServiceProvider initializer = new ServiceProvider(this, 13);
    // SYNCHRONIZED mode runs the initializer at most once, on first read.
    this._lazy$delegate = LazyKt.lazy(mode, initializer);
    MutableValueFlow promptsState = FlowFactory.createStateFlow(
            ListFactory.listOf(new String[] {
                    "上传一张图片作为角色的形象",
                    "宠物、玩具、手工等都可以成为新角色哦",
                    "背景纯白,清晰度高的图片能生成出来更好的视频"
            })
    );
    this.prompts = new ReadOnlyValueFlow(promptsState);
    this._hints = FlowFactory.createSharedFlow(1, 5, null);
    // hints is the same object as _hints, not a read-only wrapper like prompts, so holders of
    // hints reach the channel itself.
    this.hints = this._hints;
  }

  @Override
  public final Koin getContext() {
    return ServiceLocator.current();
  }
}
