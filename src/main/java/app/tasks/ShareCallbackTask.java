/*
 * Packs a selector and two untyped slots into one Runnable so that many unrelated deferred
 * callbacks can share one class: analytics forwarding to SolarEngineManager, share results, player
 * state updates, media metrics reporting, audio routing changes and generic hand-offs. The
 * constructors only store the values. run casts payload and target to the types the chosen kind
 * expects, so a mismatched pair fails with ClassCastException only when the task runs. Kind 23
 * builds and posts a kind-24 task of this class, and kind 25 runs another instance while it holds
 * a lock.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Handler;
import android.util.Log;
import android.util.LongSparseArray;
import android.webkit.WebView;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.core.AutoTrackLifecycleManager;
import com.reyun.solar.engine.core.DeviceInfoManager;
import com.reyun.solar.engine.h5bridge.NativeInteractiveH5Util;
import com.reyun.solar.engine.identifier.oaid.OaidManager;
import com.reyun.solar.engine.infos.SEAppAdButtonClickModel;
import com.reyun.solar.engine.infos.SEAppCostCoinsModel;
import com.reyun.solar.engine.infos.SEAppEndPlayModel;
import com.reyun.solar.engine.infos.SEAppStartPlayModel;
import com.reyun.solar.engine.infos.SEAppUpdateLevelModel;
import com.reyun.solar.engine.partner.StrategyBuilder;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.tauth.UiError;

import e5.l0_2;
import e5.n0_2;

import reflect.meta.a0_2;

import h5.i0_2;

import j7.w_2;

import java.util.Arrays;
import java.util.List;

import app.share4.QqShareService;
import app.share4.ShareCancelled;
import app.share4.ShareFailure;
import app.share4.ShareSucceeded;
import app.share4.WechatShareService;

import kj.g0_2;

import m5.b0_2;
import m5.f1_2;
import m5.v_2;
import m5.x_2;
import m5.z0_2;
import m5.z_2;

import o5.e_2;

/** Runs one of several deferred callbacks taking two arguments, selected by {@code kind}. */
public final class ShareCallbackTask implements Runnable {
    /**
     * What payload and target hold depends on kind; each case below documents its pair through its
     * casts.
     */
    public final Object payload;

    public final Object target;

    public final int kind;

    /**
     * Convenience form for kind 1: the manager goes into target and the model into payload,
     * matching the casts in case 1.
     */
    public ShareCallbackTask(SolarEngineManager manager, SEAppAdButtonClickModel model) {
        this.kind = 1;
        this.target = manager;
        this.payload = model;
    }

    /**
     * General form; the order is payload, then kind, then target.
     */
    public ShareCallbackTask(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kinds 0 and 2 to 5 all expect a model in payload and a StrategyBuilder in
                // target.
                SolarEngineManager.a((SEAppAdButtonClickModel) this.payload, (StrategyBuilder) target);
                return;
            case 1:
                SolarEngineManager.e((SolarEngineManager) target, (SEAppAdButtonClickModel) this.payload);
                return;
            case 2:
                SolarEngineManager.a((SEAppUpdateLevelModel) this.payload, (StrategyBuilder) target);
                return;
            case 3:
                SolarEngineManager.a((SEAppEndPlayModel) this.payload, (StrategyBuilder) target);
                return;
            case 4:
                SolarEngineManager.a((SEAppStartPlayModel) this.payload, (StrategyBuilder) target);
                return;
            case 5:
                SolarEngineManager.a((SEAppCostCoinsModel) this.payload, (StrategyBuilder) target);
                return;
            case 6:
                SolarEngineManager.a((String) this.payload, (String) target);
                return;
            case 7: {
                UiError err = (UiError) this.payload;
                QqShareService svc = (QqShareService) target;
                String rawMsg = err.errorMessage;
                // When the error has no message, the fallback text is used both for the toast and
                // for the exception given to the callback.
                String errMsg = rawMsg != null ? rawMsg : "分享失败";
                QqShareService instance = QqShareService.INSTANCE;
                svc.showToast(errMsg);
                if (svc.callback != null) {
                    svc.callback.invoke(new ShareFailure(new Exception(errMsg)));
                }
                // Once callback and shareParams are cleared, a later failure path finds callback
                // null and invokes nothing.
                svc.callback = null;
                svc.shareParams = null;
                return;
            }
            case 8: {
                // Unlike kind 7, the service is the payload here and the error is the target.
                WechatShareService svc = (WechatShareService) this.payload;
                Throwable err = (Throwable) target;
                svc.showToast("分享失败");
                if (svc.callback != null) {
                    svc.callback.invoke(new ShareFailure(err));
                }
                svc.callback = null;
                return;
            }
            case 9: {
                WechatShareService svc = (WechatShareService) this.payload;
                BaseResp resp = (BaseResp) target;
                // A missing callback means the result was already delivered.
                if (svc.callback == null) {
                    Log.d("WechatShareService",
                            "\u26a0\ufe0f \u5206\u4eab\u56de\u8c03\u5df2\u5904\u7406\u8fc7\uff0c\u5ffd\u7565\u672c\u6b21\u56de\u8c03");
                    return;
                }

                // ERR_OK reports success and ERR_USER_CANCEL reports cancellation. Every other
                // code reports failure, using errStr when present and the fallback text otherwise.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        svc.showToast("分享完成");
                        if (svc.callback != null) {
                            svc.callback.invoke(ShareSucceeded.INSTANCE);
                        }
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        svc.showToast("取消分享");
                        if (svc.callback != null) {
                            svc.callback.invoke(ShareCancelled.INSTANCE);
                        }
                        break;
                    default:
                        svc.showToast("分享失败");
                        if (svc.callback != null) {
                            svc.callback.invoke(new ShareFailure(new Exception(
                                            resp.errStr != null ? resp.errStr : "分享失败")));
                        }
                        break;
                }
                // These resets run after every outcome, so a second response for the same share
                // hits the early return above.
                svc.callback = null;
                svc.awaitingResult = false;
                svc.timedOut = false;
                return;
            }
            case 10:
                AutoTrackLifecycleManager.a((AutoTrackLifecycleManager) this.payload, (Activity) target);
                return;
            case 11:
                DeviceInfoManager.a((DeviceInfoManager) this.payload, (Context) target);
                return;
            case 12:
                NativeInteractiveH5Util.a((WebView) this.payload, (String) target);
                return;
            case 13: {
                b0_2 player = (b0_2) this.payload;
                w_2 update = (w_2) target;
                // H counts operations not yet acknowledged. For example, with H at 2 and update.b
                // at 1, pending becomes 1 and the update is not applied. A second update with b of
                // 1 brings it to 0, and that update is then applied.
                int pending = player.H -= update.b;
                boolean positionDiscontinuity = update.c;
                boolean changed = true;
                if (positionDiscontinuity) {
                    // The discontinuity is stored on the player, so it carries over even when this
                    // update is not applied yet.
                    player.I = update.d;
                    player.J = true;
                }
                // Only apply the update once all pending operations are acknowledged.
                if (pending == 0) {
                    n0_2 timeline = ((z0_2) update.e).a;
                    boolean wasEmpty = player.f0.a.p();
                    int windowIndex = -1;
                    // A non-empty timeline that becomes empty resets g0 to -1 and h0 to 0.
                    if (!wasEmpty && timeline.p()) {
                        player.g0 = -1;
                        player.h0 = 0L;
                    }
                    if (!timeline.p()) {
                        // The entries in the new timeline's h array are copied by position into
                        // player.p, and the assertion requires both to have the same length.
                        List list = Arrays.asList(((f1_2) timeline).h);
                        a0_2.F(list.size() == player.p.size());
                        for (int i = 0; i < list.size(); i++) {
                            ((z_2) player.p.get(i)).b = (n0_2) list.get(i);
                        }
                    }
                    boolean hasDiscontinuity = player.J;
                    // positionUs keeps this initial value unless the discontinuity branch below
                    // computes one.
                    long positionUs = -9223372036854775807L;
                    if (hasDiscontinuity) {
                        int bothEmpty = ((z0_2) update.e).a.p() && player.f0.a.p() ? 1 : 0;
                        boolean samePeriod = ((z0_2) update.e).b.equals(player.f0.b);
                        int samePosition = ((z0_2) update.e).d == player.f0.s ? 1 : 0;
                        // No change is reported when both timelines are empty, or when the period
                        // id and position both match the current state.
                        if (bothEmpty != 0 || samePeriod && samePosition != 0) {
                            changed = false;
                        }
                        if (changed) {
                            windowIndex = player.A();
                            // For a non-empty timeline whose period id has b() false, the position
                            // is the requested value plus the period offset that timeline.g writes
                            // into player.o. For example, 5000 plus an offset of 1000 gives 6000.
                            // Otherwise the raw requested position is used.
                            if (!timeline.p() && !((z0_2) update.e).b.b()) {
                                z0_2 info = (z0_2) update.e;
                                v5.q_2 periodId = info.b;
                                long requested = info.d;
                                Object uid = periodId.a;
                                l0_2 period = player.o;
                                timeline.g(uid, period);
                                positionUs = requested + period.e;
                            } else {
                                positionUs = ((z0_2) update.e).d;
                            }
                        }
                    } else {
                        windowIndex = -1;
                        positionUs = -9223372036854775807L;
                        changed = false;
                    }
                    // J is cleared once it has been used, so the next applied update starts
                    // without a pending discontinuity.
                    player.J = false;
                    player.V((z0_2) update.e, 1, changed, player.I, positionUs, windowIndex);
                }
                return;
            }
            case 14:
                ((lk.k) this.payload).B((mk.d_2) target);
                return;
            case 15: {
                // Kinds 15 to 19 each forward one metrics event object to the matching report
                // method on metrics.d.
                n5.k metrics = (n5.k) this.payload;
                TrackChangeEvent event = (TrackChangeEvent) target;
                metrics.d.reportTrackChangeEvent(event);
                return;
            }
            case 16: {
                n5.k metrics = (n5.k) this.payload;
                NetworkEvent event = (NetworkEvent) target;
                metrics.d.reportNetworkEvent(event);
                return;
            }
            case 17: {
                n5.k metrics = (n5.k) this.payload;
                PlaybackErrorEvent event = (PlaybackErrorEvent) target;
                metrics.d.reportPlaybackErrorEvent(event);
                return;
            }
            case 18: {
                n5.k metrics = (n5.k) this.payload;
                PlaybackMetrics event = (PlaybackMetrics) target;
                metrics.d.reportPlaybackMetrics(event);
                return;
            }
            case 19: {
                n5.k metrics = (n5.k) this.payload;
                PlaybackStateEvent event = (PlaybackStateEvent) target;
                metrics.d.reportPlaybackStateEvent(event);
                return;
            }
            case 20:
                OaidManager.a((OaidManager) this.payload, (Context) target);
                return;
            case 21: {
                ai.c_2 wrapper = (ai.c_2) this.payload;
                // The empty block takes and releases the target's monitor, so this task waits for
                // any thread currently holding that lock before continuing.
                synchronized ((m5.c_2) target) {
                }
                x_2 listener = (x_2) wrapper.b;
                String ignored = i0_2.a;
                n5.f_2 collector = listener.a.r;
                // Sends event code 1013 through the listener's collector, keyed by the period id
                // that collector.G derives from collector.d.e.
                collector.J(collector.G((v5.q_2) collector.d.e), 1013, new v_2(25));
                return;
            }
            case 22: {
                ai.c_2 wrapper = (ai.c_2) this.payload;
                m5.b_2 value = (m5.b_2) target;
                x_2 listener = (x_2) wrapper.b;
                String ignored = i0_2.a;
                // Hands the value to the static k helper together with the listener's E field.
                ai.c_2.k(listener.a.E, value);
                return;
            }
            case 23: {
                o5.RoutingChangedListener routing = (o5.RoutingChangedListener) this.payload;
                AudioDeviceInfo routedDevice = ((AudioRouting) target).getRoutedDevice();
                // A null routed device is dropped. A non-null one is reposted as a kind-24 task on
                // routing.d's Handler, so the follow-up runs on that handler's thread.
                if (routedDevice != null) {
                    ((Handler) routing.d).post(new ShareCallbackTask(routing, 24, routedDevice));
                }
                return;
            }
            case 24: {
                o5.RoutingChangedListener routing = (o5.RoutingChangedListener) this.payload;
                AudioDeviceInfo device = (AudioDeviceInfo) target;
                // Nothing happens while routing.e is null.
                if ((o5.v_2) routing.e != null) {
                    e_2 capabilities = ((o5.z_2) ((hi.g_2) routing.c).b).h;
                    // Capabilities are recomputed only when the device differs from the one
                    // already recorded.
                    if (capabilities != null && !device.equals(capabilities.h)) {
                        capabilities.h = device;
                        capabilities.a(o5.b_2.c(capabilities.a, capabilities.i, device));
                    }
                }
                return;
            }
            case 25: {
                q2.z0_2 holder = (q2.z0_2) this.payload;
                // Here target is another task, which runs inside the lock on lockHolder.a after
                // lockHolder.b(); holder.e.b() is called before the lock is taken.
                ShareCallbackTask next = (ShareCallbackTask) target;
                ((r5.j_2) holder.e).b();
                r5.d_2 lockHolder = (r5.d_2) holder.d;
                synchronized (lockHolder.a) {
                    lockHolder.b();
                    next.run();
                }
                return;
            }
            case 26: {
                r5.p_2 holder = (r5.p_2) this.payload;
                ej.c_2 value = (ej.c_2) target;
                // Stores into C the result of y applied to the value, holder.w and 0.
                holder.C.set(holder.y(value, holder.w, 0));
                return;
            }
            case 27:
                // Passes the payload and the LongSparseArray target to the static f helper.
                t1.c_2.f((t1.f_2) this.payload, (LongSparseArray) target);
                return;
            case 28: {
                tk.g_2 receiver = (tk.g_2) this.payload;
                tk.b_2 value = (tk.b_2) target;
                kotlin.Unit unit = g0_2.a;
                ((tk.f_2) receiver).g(value, unit);
                return;
            }
            // Covers kinds 29 and up, plus negative kinds; the payload must be an h5.g_2 and it
            // receives the target.
            default:
                ((h5.g_2) this.payload).accept(target);
                return;
        }
    }
}
