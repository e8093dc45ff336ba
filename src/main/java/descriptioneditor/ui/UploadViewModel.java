/*
 * View model for editing a description alongside a video upload. It keeps the title, draft
 * description, item list, upload progress, video metadata and finished flag in separate state
 * holders. It resolves three dependencies from Koin lazily. It offers two shared flows, for events
 * and for effects, each with a read-only view for observers. canSubmit combines these states into
 * one check on whether submission may go ahead.
 */
package descriptioneditor.ui;

import org.koin.core.Koin;

import ai.audit.DescriptionEntity;

import androidx.compose.runtime.t2;
import androidx.compose.runtime.u_2;
import androidx.compose.runtime.z0_2;
import androidx.lifecycle.o0_2;

import app.concept2.KoinServiceProvider;
import app.context.ContextProvider;
import app.feed.ui.KoinQualifiedProvider;
import app.lambda.EmptyList;
import app.ui4.MessageUi;
import app.util.AppUtils;

import flow.EffectChannel;
import flow.FlowFactory;

import flows.ReadonlySharedFlow;

import java.util.Collection;
import java.util.List;

import kotlin.LazyThreadSafetyMode;

import org.koin.core.qualifier.StringQualifier;

import strings.StringUtils;

public final class UploadViewModel extends o0_2 implements ContextProvider {

    public boolean flag;

    public final Object getConfig;

    public final Object client;

    public final Object Files;

    public final EffectChannel events;

    public final ReadonlySharedFlow eventFlow;

    public final EffectChannel effects;

    public final ReadonlySharedFlow effectFlow;

    public PublishContext defaultState;

    public final z0_2 title;

    public final z0_2 draft;

    public final z0_2 items;

    public final z0_2 isUploading;

    public final z0_2 isEnabled;

    public final z0_2 videoMeta;

    public final z0_2 uploadState;

    public final z0_2 pending;

    public final z0_2 finished;

    public UploadViewModel() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Each dependency is created on first access under SYNCHRONIZED mode, so concurrent first
        // reads still resolve it only once.
        this.getConfig = AppUtils.createLazy(lazyThreadSafetyMode, new KoinServiceProvider(this, 23));
        this.client = AppUtils.createLazy(lazyThreadSafetyMode, new KoinServiceProvider(this, 24));
        final StringQualifier qualifier = new StringQualifier("remix");
        // Files resolves the binding registered under the remix qualifier.
        this.Files = AppUtils.createLazy(lazyThreadSafetyMode, new KoinQualifiedProvider(this, qualifier, 9));
        this.events = FlowFactory.sharedFlow(1, 5, null);
        // Observers collect eventFlow, and only code holding events can emit. The same split
        // applies to effects and effectFlow.
        this.eventFlow = new ReadonlySharedFlow(this.events);
        this.effects = FlowFactory.sharedFlow(1, 5, null);
        this.effectFlow = new ReadonlySharedFlow(this.effects);
        EmptyList emptyList;
        // defaultState is a plain field, replaced only through updateState. It starts with a fresh
        // DescriptionEntity and an empty list.
        this.defaultState = new PublishContext(null, null, null, null, new DescriptionEntity(), emptyList = EmptyList.INSTANCE, null, null, null, null, null, null);
        this.title = u_2.D("");
        this.draft = u_2.D(new DescriptionEntity());
        this.items = u_2.D(emptyList);
        Boolean trueValue = Boolean.TRUE;
        // isEnabled and pending (the two claims) both start as true, while isUploading and finished
        // start as false.
        this.isUploading = u_2.D(Boolean.FALSE);
        this.isEnabled = u_2.D(trueValue);
        this.videoMeta = u_2.D(null);
        this.uploadState = u_2.D(new UploadState(0, false, false));
        Boolean falseValue = Boolean.FALSE;
        this.pending = u_2.D(trueValue);
        this.finished = u_2.D(falseValue);
    }

    @Override // app.context.ContextProvider
    public final Koin getContext() {
        // The Koin instance comes from MessageUi rather than from this model.
        return MessageUi.getKoin();
    }

    public final PublishContext currentState() {
        return this.defaultState;
    }

    public final void updateState(PublishContext state) {
        this.defaultState = state;
    }

    public final List getItems() {
        // The cast requires the items state to hold a List; it starts as the empty list.
        return (List) ((t2) this.items).getValue();
    }

    /**
     * All of these must hold: a non-null video metadata, a ready state that is not uploading, 1 to 5
     * items, a non-blank description, and not finished.
     */
    public final boolean canSubmit() {
        boolean hasDescription = true;
        boolean hasVideo = getVideoMeta() != null;
        boolean ready = getUploadState().isReady;
        boolean validCount = !((Collection) getItems()).isEmpty() && getItems().size() <= 5;
        // A description made only of spaces trims to length 0, so it counts as missing.
        if (StringUtils.trim(getDraft().getDescription()).toString().length() <= 0) {
            hasDescription = false;
        }
        // Example: 3 items, a described draft, ready and not uploading, but videoMeta still null,
        // gives false.
        return (isFinished() || getUploadState().isUploading || !hasVideo || !ready || !validCount || !hasDescription) ? false : true;
    }

    public final DescriptionEntity getDraft() {
        return (DescriptionEntity) ((t2) this.draft).getValue();
    }

    public final VideoMeta getVideoMeta() {
        return (VideoMeta) ((t2) this.videoMeta).getValue();
    }

    public final boolean isFinished() {
        // Unboxing means finished must hold a non-null Boolean; it starts as false.
        return (Boolean) ((t2) this.finished).getValue();
    }

    public final UploadState getUploadState() {
        return (UploadState) ((t2) this.uploadState).getValue();
    }

    /**
     * Setting null makes canSubmit return false until metadata is set again.
     */
    public final void setVideoMeta(VideoMeta value) {
        ((t2) this.videoMeta).setValue(value);
    }
}
