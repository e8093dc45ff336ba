/*
 * Adapts a single object to many one-method callback interfaces. Each callback casts the shared
 * `target` to the type that callback needs and passes the call's arguments on to it. `opcode` only
 * matters where one interface has several variants: `callRemoteInterface`, `onPayload` and
 * `invoke`. `removeCallback` is the only method that touches shared state, and it does so under
 * `ObserverRegistry.lock`.
 */
package app.callbacks

import analytics.CollectorConfig
import analytics.StatsCollector

import android.os.IBinder
import android.os.RemoteException
import android.view.View

import androidx.compose.runtime.z0_2

import codec.CodecEntry
import codec.CodecLookup
import codec.ScoreFunction

import collect.ItemList
import collect.ItemLists

import com.reyun.plugin.oaid.OAIDException
import com.reyun.plugin.oaid.impl.CoolpadImpl
import com.reyun.plugin.oaid.impl.OAIDService
import com.reyun.plugin.oaid.impl.OppoExtImpl
import com.reyun.plugin.oaid.impl.OppoImpl
import com.reyun.solar.engine.core.DeferredDeeplinkManager
import com.reyun.solar.engine.core.DependencyProxyListener
import com.reyun.solar.engine.core.SolarEngine
import com.reyun.solar.engine.network.Request
import com.reyun.solar.engine.network.RequestQueue
import com.reyun.solar.engine.network.Response
import com.reyun.solar.engine.setting.SettingManager

import cues.CueBatch

import extractor.PayloadReaders
import extractor.StreamInfo
import extractor.TimeMapper

import functions.PairCallback
import functions.ValueCallback

import geometry.EdgeInsets

import insets.InsetsCompat
import insets.InsetsListener

import items.ListItem

import iterables.IterableSizes

import media.ByteReader
import media.ItemConsumer
import media.ListenerEvent
import media.MediaUtils

import observers.ObserverRegistry

import overlay.InsetsLayer

import parsing.PayloadParser

import payload.PayloadListener

import playback.DecoderStats
import playback.PlayerComponentListener

import player.MediaDetails
import player.PlaybackError
import player.PlaybackSettings
import player.PlayerListener
import player.TrackGroupData

import results.ResultCallback

import tracks.IndexedTrack
import tracks.SelectionParameters
import tracks.TrackEntryFactory

import collect.ItemListBuilder

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

/**
 * Each instance is built for one callback role. If `target` is not the type the called method
 * casts to, the call throws `ClassCastException`; nothing is checked up front.
 */
class CallbackAdapter(@JvmField val opcode: Int, @JvmField val target: Any?) : ResultCallback,
    TimeMapper, InsetsListener, OAIDService.RemoteCaller, PayloadListener, RequestQueue.RequestFilter,
    DependencyProxyListener, ListenerEvent, ScoreFunction, Response.Listener,
    TrackEntryFactory, ItemConsumer {

    /**
     * Only `i` and `o` reach the primary constructor, with `i` as the opcode and `o` as the
     * target. `config` is not stored.
     */
    constructor(config: CollectorConfig, o: Any?, i: Int) : this(i, o)

    /**
     * The `z0_2` value is read on every call, so whichever `ValueCallback` it holds at that moment
     * gets the result.
     */
    override fun onResult(a: Any?) { ((target as z0_2).value as ValueCallback).invoke(a) }

    override fun accept(it: Any?) { (target as ItemListBuilder).add(it as ListItem) }

    override fun apply(t: Request): Boolean = DeferredDeeplinkManager.a(target as String, t)

    /**
     * Treats `j` as microseconds and scales it to a sample index, then clamps it to
     * 0..totalSamples-1. Example: j=2,000,000 at sampleRate 44100 gives 88200; with totalSamples
     * 50000 it clamps to 49999. A negative `j` clamps to 0.
     */
    override fun getPosition(j: Long): Long {
        target as StreamInfo
        return MediaUtils.constrainValue(j * target.sampleRate / 1000000L, 0L, target.totalSamples - 1L)
    }

    /**
     * Builds one `IndexedTrack` per track in `group`. Each gets the outer group index `i`, its own
     * index `i2` and `supports[i2]`, so `supports` needs at least `group.length` entries.
     */
    override fun create(i: Int, group: TrackGroupData, supports: IntArray): ItemList {
        target as SelectionParameters
        val builder = ItemLists.builder()
        for (i2 in 0 until group.length) {
            builder.add(IndexedTrack(i, group, i2, target, supports[i2]))
        }
        return builder.build()
    }

    @Throws(RemoteException::class, OAIDException::class)
    override fun callRemoteInterface(asInterface: IBinder): String? = when (opcode) {
        6 -> CoolpadImpl.a(target as CoolpadImpl, asInterface)
        7 -> OppoExtImpl.b(target as OppoExtImpl, asInterface)
        else -> OppoImpl.a(target as OppoImpl, asInterface)
    }

    /**
     * Returns 1 only when the entry's MIME type equals the target's `n` or its alternative MIME
     * type, and both support checks pass. Otherwise it returns 0. The support checks run only
     * after a MIME match, because `&&` short-circuits.
     */
    override fun score(a: Any?): Int {
        target as androidx.media3.common.b_2
        a as CodecEntry
        return if ((a.mimeType == target.n || a.mimeType == CodecLookup.alternativeMimeType(target)) &&
            a.supportsFormat(target, false) && a.supportsFormatFully(target)
        ) 1 else 0
    }

    /**
     * Merges inset types 519 and 64, once as visible and once ignoring visibility. Only when
     * either merged value differs from the stored `c`/`d` does it store the new pair and push it
     * into every `InsetsLayer`, from last to first, calling `refresh` on each. `w` is returned
     * unchanged, so nothing is consumed.
     */
    override fun onApplyInsets(view: View, w: InsetsCompat): InsetsCompat {
        target as androidx.core.view.insets.a_2
        val list = target.b as ArrayList<*>
        val a = w.impl
        val b = EdgeInsets.combine(a.getInsets(519), a.getInsets(64))
        val b2 = EdgeInsets.combine(a.getInsetsIgnoringVisibility(519), a.getInsetsIgnoringVisibility(64))
        if (b != target.c || b2 != target.d) {
            target.c = b
            target.d = b2
            for (i in list.indices.reversed()) {
                val c = list[i] as InsetsLayer
                c.insets = b
                c.stableInsets = b2
                c.refresh()
            }
        }
        return w
    }

    override fun onPayload(l: Long, t: ByteReader) {
        target as PayloadParser
        when (opcode) {
            // Opcode 9 hands the payload to `consume`; every other opcode hands it to
            // `consumeAll`. Both write to the same parser outputs.
            9 -> PayloadReaders.consume(l, t, target.outputs)
            else -> PayloadReaders.consumeAll(l, t, target.outputs)
        }
    }

    /**
     * Removes only the first registered observer equal to `target`; later duplicates stay. A new
     * list replaces `observers`, so code still holding the old list keeps its old contents. The
     * lock serialises this rebuild with other code using the same lock.
     */
    fun removeCallback() {
        val adapter = target as PairCallback
        synchronized(ObserverRegistry.lock) {
            val current = ObserverRegistry.observers as Iterable<*>
            val remaining = ArrayList<Any?>(IterableSizes.sizeOrDefault(current, 10))
            var removed = false
            for (observer in current) {
                if (!removed && observer == adapter) {
                    removed = true
                } else {
                    remaining.add(observer)
                }
            }
            ObserverRegistry.observers = remaining
        }
    }

    override fun invoke(listener: Any?) {
        // Opcodes 13–17 deliver `target` to one `PlayerListener` method each. Opcode 19 stores an
        // error on a `StatsCollector`. Every other opcode adds the decoder counters to the
        // collector's running totals, so repeated calls accumulate.
        when (opcode) {
            13 -> (listener as PlayerListener).onParametersChanged(target as PlaybackSettings)
            14 -> (listener as PlayerListener).onCueGroup(target as CueBatch)
            15 -> (listener as PlayerListener).onVideoSizeChanged((target as PlayerComponentListener).player.videoSize)
            16 -> (listener as PlayerListener).onDetailsChanged(target as MediaDetails)
            17 -> (listener as PlayerListener).onCueList(target as List<*>)
            19 -> (listener as StatsCollector).pendingError = target as PlaybackError
            else -> {
                val counters = target as DecoderStats
                listener as StatsCollector
                listener.droppedFrames += counters.droppedBuffers
                listener.renderedFrames += counters.renderedBuffers
            }
        }
    }

    override fun onDependencyChange(concurrentHashMap: ConcurrentHashMap<*, *>?) {
        SolarEngine.b(target as SolarEngine, concurrentHashMap)
    }

    override fun onResponse(obj: Any?, p: Request) {
        SettingManager.a(target as SettingManager, obj as JSONObject, p)
    }
}
