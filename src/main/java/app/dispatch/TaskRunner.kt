/*
 * Wraps many deferred actions in one `Runnable`, with `opcode` choosing what `run` does to
 * `target`. Each branch casts `target` to its expected type, so a mismatched pair fails only when
 * the task runs. The branches cover UI and lifecycle updates, media resource release,
 * soft-keyboard handling, network-type tracking, wake-lock release and handing event models to
 * `SolarEngineManager`. They share no state apart from the target object each one receives.
 */
package app.dispatch

import android.content.Context
import android.net.Uri
import android.os.PowerManager
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView

import audio.NoisyReceiver

import bandwidth.NetworkTypeListener

import com.reyun.solar.engine.SolarEngineManager
import com.reyun.solar.engine.core.SolarEngine
import com.reyun.solar.engine.infos.SEAdClickEventModel
import com.reyun.solar.engine.infos.SEAdImpEventModel
import com.reyun.solar.engine.infos.SEAppClickModel
import com.reyun.solar.engine.infos.SEAppReEngagementModel
import com.reyun.solar.engine.infos.SEAttrEventModel
import com.reyun.solar.engine.infos.SEBaseFirstEventModel
import com.reyun.solar.engine.infos.SECustomEventModel
import com.reyun.solar.engine.infos.SELoginEventModel
import com.reyun.solar.engine.infos.SEPurchaseEventModel
import com.reyun.solar.engine.infos.SEViewScreenModel
import com.reyun.solar.engine.tracker.SEUserDeleteType
import com.tencent.bugly.proguard.ga_2

import host.DrawReporter
import host.RunnableSlot

import imecontrol.KeyboardController

import keyboard.InputMethodBridge

import media.NetworkTypeDispatch

import playback.PlayerComponentListener

import power.WakeLockHolder

import receivers.ReceiverRegistration

import text.AsciiText

import textinput.TextInputCommand
import textinput.TextInputSession

import values.LazyValue

import vectors.ItemVector

import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

/**
 * Both fields are fixed at construction, so every run of one instance repeats the same action on
 * the same target.
 */
class TaskRunner(@JvmField val opcode: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> {
                target as PendingWork
                target.worker.perform()
            }

            1 -> {
                target as RefCounter
                // Each run lowers the count by exactly one.
                target.count--
            }

            2 -> {
                target as VsyncCallbackPoster
                // Posts the target itself as the vsync callback on its own choreographer.
                target.let { it.choreographer.postVsyncCallback(it) }
            }

            3 -> {
                // The ON_PAUSE step runs first because it can set `c`, which the ON_STOP check
                // needs. When `b` and `a` are both 0, one run dispatches both events and sets `d`.
                target as androidx.lifecycle.c0_2
                val f = target.f
                if (target.b == 0) {
                    target.c = true
                    f.e(androidx.lifecycle.n_2.ON_PAUSE)
                }
                if (target.a == 0 && target.c) {
                    f.e(androidx.lifecycle.n_2.ON_STOP)
                    target.d = true
                }
            }

            4 -> {
                target as SphericalGLSurfaceView
                // Clears the video output on every listener's player only when a surface exists,
                // and does so before releasing it. Both fields are nulled afterwards, so a second
                // run releases nothing.
                val surface = target.h
                if (surface != null) {
                    for (listener in target.a as CopyOnWriteArrayList<PlayerComponentListener>) {
                        listener.player.setVideoOutput(null)
                    }
                }
                target.g?.release()
                surface?.release()
                target.h = null
                target.g = null
            }

            // Runs the stored runnable at most once per assignment; clearing the slot afterwards
            // stops a later run from repeating it.
            5 -> (target as RunnableSlot).let {
                it.runnable?.run()
                it.runnable = null
            }

            6 -> {
                target as DrawReporter
                DrawReporter.report(target)
            }

            7 -> {
                target as CountDownLatch
                ga_2.b(target)
            }

            8 -> {
                // Asks the input method to show the keyboard for this view, with flags 0.
                target as View
                (target.context.getSystemService("input_method") as InputMethodManager)
                    .showSoftInput(target, 0)
            }

            9 -> {
                target as ReceiverRegistration
                (target.context as Context).unregisterReceiver(target.receiver as NoisyReceiver)
            }

            10 -> {
                target as NoisyReceiver
                // Pauses playback only while the receiver is still registered, so a task that runs
                // after unregistering has no effect.
                if (target.manager.receiverRegistered) {
                    target.listener.player.updatePlayWhenReady(3, false)
                }
            }

            11 -> {
                // `pendingFlush` is cleared first so that a new flush can be scheduled while this
                // one runs.
                target as TextInputSession
                val f = target.bridge as InputMethodBridge
                target.pendingFlush = null
                val hideWhenNoValidationRequests = target.commands as ItemVector
                val b = target.view as View
                // If another view now holds focus and is a text editor, the queued commands are
                // dropped rather than acted on for this view.
                if (!b.isFocused && b.rootView.findFocus()?.onCheckIsTextEditor() == true) {
                    hideWhenNoValidationRequests.clear()
                } else {
                    val requests = hideWhenNoValidationRequests.items
                    var result: Boolean? = null
                    var showKeyboard: Boolean? = null
                    // Folds the queued commands in order into two results: whether to restart
                    // input and whether to show the keyboard. Ordinals 2 and 3 are ignored once
                    // ordinal 1 has been seen. Example: [1, 2] hides the keyboard and then
                    // restarts; [0, 3] restarts and then shows or hides depending on whether 3 is
                    // `ShowKeyboard`.
                    var count = hideWhenNoValidationRequests.size
                    var i = 0
                    while (i < count) {
                        val request = requests[i] as TextInputCommand
                        // Ordinals 0 and 1 also set the restart flag; 2 and 3 only change keyboard visibility
                        when (request.ordinal) {
                            0 -> {
                                showKeyboard = true
                                result = true
                            }

                            1 -> {
                                showKeyboard = false
                                result = false
                            }

                            2, 3 -> if (result == false) {
                            } else {
                                showKeyboard = request == TextInputCommand.ShowKeyboard
                            }

                            else -> throw androidx.fragment.app.d0_2(0)
                        }
                        i++
                    }
                    hideWhenNoValidationRequests.clear()
                    // When input restarts for ordinal 0, the restart happens before the keyboard
                    // change. For ordinal 1, the restart happens after the hide.
                    if (result == true) {
                        ((f.inputMethodManager as LazyValue).value as InputMethodManager).restartInput(f.view as View)
                    }
                    if (showKeyboard != null) {
                        if (showKeyboard) {
                            ((f.controller as KeyboardController).delegate as KeyboardController).show()
                        } else {
                            ((f.controller as KeyboardController).delegate as KeyboardController).hide()
                        }
                    }
                    if (result == false) {
                        ((f.inputMethodManager as LazyValue).value as InputMethodManager).restartInput(f.view as View)
                    }
                }
            }

            12 -> {
                target as NetworkTypeDispatch
                // Does nothing if the listener has already been cleared from its reference.
                val bVar = target.listenerRef.get() as NetworkTypeListener? ?: return
                val networkType = target.monitor.getNetworkType()
                val tracker = bVar.tracker
                synchronized(tracker) {
                    val previousType = tracker.networkType
                    // Acts only if no type has been recorded yet (0) or resets are enabled, and
                    // only if the type changed or the country code is still unknown.
                    if ((previousType == 0 || tracker.resetOnNetworkTypeChange) &&
                        (previousType != networkType || tracker.countryCode == null)
                    ) {
                        tracker.networkType = networkType
                        // Types 1, 0 and 8 are recorded without resetting the estimate or the
                        // sample window.
                        if (networkType != 1 && networkType != 0 && networkType != 8) {
                            if (tracker.countryCode == null) {
                                val context = tracker.context
                                val systemService = context?.getSystemService("phone") as TelephonyManager?
                                val networkCountryIso = systemService?.networkCountryIso
                                // Uses the network country from telephony when it is available and
                                // non-empty, otherwise the default locale's country, upper-cased
                                // in both cases.
                                tracker.countryCode =
                                    if (context != null && systemService != null && !TextUtils.isEmpty(networkCountryIso)) {
                                        AsciiText.toUpperCase(networkCountryIso)
                                    } else {
                                        AsciiText.toUpperCase(Locale.getDefault().country)
                                    }
                            }
                            tracker.bitrateEstimate = tracker.initialEstimateFor(networkType)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            // Elapsed time counts only while streams are active. It is reported
                            // with the old byte count before the counters are reset, so the last
                            // partial sample is not lost.
                            val elapsedMs =
                                if (tracker.streamCount > 0) (elapsedRealtime - tracker.sampleStartTimeMs).toInt() else 0
                            tracker.notifySample(tracker.sampleBytes, tracker.bitrateEstimate, elapsedMs)
                            tracker.sampleStartTimeMs = elapsedRealtime
                            tracker.sampleBytes = 0L
                            tracker.totalBytes = 0L
                            tracker.totalElapsedMs = 0L
                            // Empties the weighted sample window and resets its index, weight and
                            // sort marker, so the new network type starts from fresh samples.
                            val window = tracker.sampleWindow
                            window.samples.clear()
                            window.sortOrder = -1
                            window.nextIndex = 0
                            window.totalWeight = 0
                        }
                    }
                }
            }

            13 -> {
                target as WakeLockHolder
                // Releases the wake lock, if one is held, under the holder's lock.
                synchronized(target) {
                    (target.wakeLock as PowerManager.WakeLock?)?.release()
                }
            }

            14 -> {
                target as androidx.core.view.insets.a_2
                // Detaches the view from its parent when the parent is a `ViewGroup`; otherwise
                // nothing happens.
                val view = target.a
                val parentView = view.parent
                if (parentView is ViewGroup) {
                    parentView.removeView(view)
                }
            }

            15 -> {
                target as SELoginEventModel
                // Opcodes 15 and 17–28 each hand their target to the `SolarEngineManager.a`
                // overload for that type.
                SolarEngineManager.a(target)
            }

            16 -> {
                target as SolarEngine
                // Logs the engine out on whatever thread runs this task.
                target.logout()
            }

            17 -> {
                target as SEAppClickModel
                SolarEngineManager.a(target)
            }

            18 -> {
                target as SEAppReEngagementModel
                SolarEngineManager.a(target)
            }

            19 -> {
                target as SEPurchaseEventModel
                SolarEngineManager.a(target)
            }

            20 -> {
                target as SEBaseFirstEventModel
                SolarEngineManager.a(target)
            }

            21 -> {
                target as Uri
                SolarEngineManager.a(target)
            }

            22 -> {
                target as SEAdClickEventModel
                SolarEngineManager.a(target)
            }

            23 -> {
                target as SEAdImpEventModel
                SolarEngineManager.a(target)
            }

            24 -> {
                target as SECustomEventModel
                SolarEngineManager.a(target)
            }

            25 -> {
                target as SEViewScreenModel
                SolarEngineManager.a(target)
            }

            26 -> {
                target as Array<String>
                SolarEngineManager.a(target)
            }

            27 -> {
                target as SEAttrEventModel
                SolarEngineManager.a(target)
            }

            else -> {
                // Any opcode not listed above expects an `SEUserDeleteType` target.
                target as SEUserDeleteType
                SolarEngineManager.a(target)
            }
        }
    }
}
