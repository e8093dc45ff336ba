/*
 * Holds settings-screen state as mutable flows, each exposed through a read-only wrapper, plus
 * three lazily built sources created with this view model as their argument. The debug flag starts
 * from whether Logger2 reports the TEST environment. When Environment.forceProduction is set, the
 * constructor instead switches Logger2 to PRODUCTION and turns the flag off. getContext hands out
 * the Koin instance that MessageUi provides.
 */
package app.settings;

import org.koin.core.Koin;

import androidx.lifecycle.o0_2;

import com.evbevio.zaoci.R;

import app.animation.Logger2;
import comment.LazyInitializer;
import app.context.ContextProvider;
import app.flow.FlowFactory;
import app.media2.Environment;
import app.ui4.MessageUi;
import app.util.AppUtils;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

import flow.ReadOnlyStateFlow;

import app.lambda.m_2;

import ok.z0_2;

/**
 * State for the settings screen: version text, a debug flag, four menu rows, and the tap count
 * and threshold (4 taps) that open the debug page.
 */
public final class SettingsViewModel extends o0_2 implements ContextProvider {
    public final ReadOnlyStateFlow debugEnabledFlow;

    public final z0_2 versionText;

    public final List menuItems;

    public final int tapThreshold;

    public final boolean isRelease;

    public final ReadOnlyStateFlow versionTextFlow;

    public final z0_2 debugEnabled;

    /**
     * tapCount starts at 0 and is mutable. The constructor does not change it.
     */
    public int tapCount;
    public final Object accountSource;

    public final Object feedbackSource;

    public final Object policySource;

    public SettingsViewModel() {
        // Each lazy value is built at most once, under synchronization, on first access, by a
        // LazyInitializer tagged 14, 15 or 16 that gets this instance.
        accountSource = AppUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 14));
        this.feedbackSource = AppUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 15));
        this.policySource = AppUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 16));
        this.versionText = FlowFactory.create("");
        this.versionTextFlow = new ReadOnlyStateFlow(this.versionText);
        // This initial flag is overwritten later in the constructor, after the flows exist.
        this.debugEnabled = FlowFactory.create(Logger2.getEnvironment() == Environment.TEST);
        this.debugEnabledFlow = new ReadOnlyStateFlow(this.debugEnabled);
        // isRelease is the inverse of Environment.forceProduction.
        this.isRelease = true ^ Environment.forceProduction;
        this.tapThreshold = 4;
        this.menuItems = m_2.Z(new SettingsRow[]{new SettingsRow(R.drawable.ic_settings_account, "账号"), new SettingsRow(R.drawable.ic_settings_feedback, "反馈与支持"), new SettingsRow(R.drawable.ic_settings_privacy, "条款与政策"), new SettingsRow(R.drawable.ic_settings_about, "关于我们")});
        // The flow is created with an empty string and set here right away to the fixed version
        // text.
        this.versionText.k(null, "当前版本：V 1.0.0");
        // Setting forceProduction has a global effect: it changes Logger2's environment for every
        // caller, not only for this view model.
        if (Environment.forceProduction) {
            Logger2.setEnvironment(Environment.PRODUCTION);
            this.debugEnabled.k(null, Boolean.FALSE);
        } else {
            this.debugEnabled.k(null, Logger2.getEnvironment() == Environment.TEST);
        }
    }

    @Override
    // app.context.ContextProvider
    public final Koin getContext() {
        return MessageUi.getKoin();
    }
}
