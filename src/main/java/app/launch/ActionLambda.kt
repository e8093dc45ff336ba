/*
 * Runs one of many unrelated zero-argument actions, picked by the integer kind given at
 * construction, against a single target object that each branch casts to the type it expects.
 * Nothing is shared between branches except that target, and each call returns either Unit or the
 * value its branch builds, such as a player, a cache-backed data source factory, a bundle, a file,
 * a system service or a list of path roots. A kind that does not match any numbered branch falls
 * through to the final branch, which treats the target as a u0.k node. Passing a target of the
 * wrong type for the kind fails with a ClassCastException at the first cast.
 */
package app.launch

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.t2
import androidx.lifecycle.j0_2
import androidx.lifecycle.o_2
import androidx.lifecycle.q0_2
import app.datastore.ProvidePath
import app.pelvalia.BaseFeedViewModel
import app.concept.fetch.HapticFeedback
import app.home.ui.PageTracker
import app.login3.LoginPhoneState
import app.login3.LoginPhoneViewModel
import app.login3.StateViewModel
import app.compose.core.NavigationHelper
import playback.VideoPlayerController
import app.player.session.PlayerCache
import app.player.session.PlayerCoordinator
import app.player.session.PlayerEventListener
import app.ranking.RankingItem
import com.evbevio.sharedapi.ConceptSimple
import descriptioneditor.ui.ShowToast
import descriptioneditor.ui.UploadViewModel
import flow.EffectChannel
import java.io.Closeable
import java.io.File
import java.net.URI
import java.util.Collections
import app.animation.y0
import n7.h

/**
 * Zero-argument actions, selected by [kind], that run against [target].
 */
class ActionLambda(
    private val kind: Int,
    private val target: Any
) : () -> Any? {
    /**
     * Each invocation re-reads target and kind, so one instance can be called repeatedly; branches
     * with side effects repeat them on every call.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as ComposeActivity).visibleState.value = false
                Unit
            }
            // Integer target scaled down by 100, so 250 gives 2.5f.
            1 -> {
                (target as Int) / 100.0f
            }
            2 -> {
                val config = target as VideoPlayerController
                val context = config.context as Context
                val builder = m5.k(context)
                // v is passed negated to gk.a0_2.F and then set to true before the builder is used
                // to build the player.
                gk.a0_2.F(!builder.v)
                builder.v = true
                val player = m5.b0_2(builder)
                // The listener wraps the same controller, so player events are reported back to
                // the controller that supplied the context.
                val listener = PlayerEventListener(config)
                player.m.a(listener)
                player
            }
            3 -> {
                val coordinator = target as PlayerCoordinator
                val appContext = coordinator.context
                // The shared cache is re-read inside the lock, so a cache created by another
                // thread while this one waited is reused instead of being replaced by a second one
                // over the same directory.
                var cache = PlayerCache.cache
                if (cache == null) {
                    synchronized(PlayerCache) {
                        cache = PlayerCache.cache
                        if (cache == null) {
                            val cacheDir = appContext.cacheDir
                            val file = File(cacheDir, "exo_cache")
                            val evictor = k5.n_2()
                            val created = k5.q_2(file, evictor)
                            PlayerCache.cache = created
                            cache = created
                        }
                    }
                }
                val httpFactory = j5.n_2()
                val upstreamFactory = j5.l_2(appContext, httpFactory)
                val cacheFactory = k5.e_2()
                cacheFactory.b = j5.r_2()
                // The factory reads from the shared cache and falls back to the upstream factory
                // built from appContext and the HTTP factory.
                cacheFactory.a = cache
                cacheFactory.c = upstreamFactory
                cacheFactory.d = 2
                cacheFactory
            }
            4 -> {
                val impl = (target as n7.i_2).h
                // Access is refused before the entry's lifecycle reaches CREATED and again once it
                // is DESTROYED; only between those two states is the stored value returned.
                if (!impl.i) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (impl.j.c == o_2.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                (ji.d_2.f(impl.a, impl.m.value as q0_2, 4).a(q7.b_2::class) as q7.b_2).b
            }
            5 -> {
                (target as PageTracker).selectPage(1, "HomePage")
                Unit
            }
            6 -> {
                (target as BaseFeedViewModel).refresh()
                Unit
            }
            7 -> {
                val holder = target as o1.a_2
                val saver = holder.a
                // A holder whose d was never set throws here instead of handing null to the saver.
                val value = holder.d ?: throw IllegalArgumentException("Value should be initialized")
                saver.s(holder, value)
            }
            8 -> {
                var bundle: Bundle? = null
                val registry = (target as o1.i_2).c
                if (registry != null) {
                    // A fresh empty bundle is filled by the registry, and null is returned when
                    // the registry is missing or writes nothing, so an empty bundle is never
                    // returned.
                    val out = b9.a_2.s(*arrayOf<Pair<String, Any?>>())
                    registry.b(out)
                    if (!out.isEmpty) {
                        bundle = out
                    }
                }
                bundle
            }
            9 -> {
                val file = (target as ProvidePath).invoke() as File
                // The check is on the extension only: "settings.preferences_pb" passes and is
                // returned as an absolute file, while "settings.pb" throws.
                if (file.extension != "preferences_pb") {
                    throw IllegalStateException("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
                }
                file.absoluteFile
            }
            10 -> {
                (target as r0.d_2).N()
            }
            11 -> {
                (target as n0.g_2).close()
                Unit
            }
            12 -> {
                val intent = (target as RemoteAction).actionIntent
                // On every API level a cancelled intent is caught and logged, not thrown to the
                // caller.
                try {
                    // From API 34 the intent is sent with an options bundle built from
                    // ActivityOptions.makeBasic(); older levels use the plain send().
                    if (Build.VERSION.SDK_INT >= 34) {
                        intent.send(c3.a_2.f(ActivityOptions.makeBasic()).toBundle())
                    } else intent.send()
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $intent error: $e")
                }
                Unit
            }
            13 -> {
                val observer = target as p1.s_2
                do {
                    // The flag c, set and cleared under observer.g with a finally, keeps a nested
                    // call from rescanning while a scan is already running; the outer loop repeats
                    // while observer.c() returns true.
                    synchronized(observer.g) {
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val scopes = observer.f
                                val content = scopes.a
                                val size = scopes.c
                                for (i in 0 until size) {
                                    val scope = content[i] as p1.r_2
                                    val invalidated = scope.g
                                    val onChanged = scope.a
                                    val elements = invalidated.b
                                    val metadata = invalidated.a
                                    val last = metadata.size - 2
                                    if (last >= 0) {
                                        var idx = 0
                                        while (true) {
                                            var word = metadata[idx]
                                            // Each metadata byte below 0x80 marks a filled slot; groups without any are skipped
                                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                // For every group before the last, idx - last is
                                                // negative, so its inverse is non-negative, the
                                                // shift gives 0 and all 8 slots are read; at idx ==
                                                // last the inverse is -1, the shift gives 1 and only
                                                // 7 slots are read. The loop then stops because
                                                // bitCount is not 8.
                                                val bitCount = 8 - ((idx - last).inv() ushr 31)
                                                for (bit in 0 until bitCount) {
                                                    if ((word and 0xffL) < 128L) {
                                                        // Slot index is group times 8 plus the byte
                                                        // position, so group 2 byte 3 passes element 19 to
                                                        // the scope's callback.
                                                        onChanged.invoke(elements[(idx shl 3) + bit])
                                                    }
                                                    word = word shr 8
                                                }
                                                if (bitCount != 8) {
                                                    break
                                                }
                                            }
                                            if (idx == last) {
                                                break
                                            }
                                            idx++
                                        }
                                    }
                                    // Runs after each scope's filled slots have been passed to its
                                    // callback, including scopes whose metadata is too short to
                                    // scan.
                                    invalidated.b()
                                }
                            } finally {
                                observer.c = false
                            }
                        }
                    }
                } while (observer.c())
                Unit
            }
            14 -> {
                val context = (target as HapticFeedback).context
                val defaultVibrator: Vibrator? = if (Build.VERSION.SDK_INT >= 31) {
                    (context.getSystemService("vibrator_manager") as VibratorManager).defaultVibrator
                } else {
                    context.getSystemService("vibrator") as Vibrator
                }
                // Throws NullPointerException when neither service lookup yields a vibrator.
                defaultVibrator!!
            }
            15 -> {
                val node: r1.o_2 = target as q0.j_2
                if (node.n) q0.h_2.b(node) else n0.c_2.b
            }
            16 -> {
                val data = target as String
                n7.r_2(data)
            }
            17 -> {
                val item = target as RankingItem
                val simple = ConceptSimple(conceptId = item.id, name = item.name, avatar = item.avatar)
                val name = simple.name
                // A null name or avatar becomes an empty parameter, and spaces and reserved
                // characters are percent-encoded, so the name "a b" is sent as "a%20b".
                val encodedName = Uri.encode(name ?: "")
                val avatar = simple.avatar
                val encodedAvatar = Uri.encode(avatar ?: "")
                NavigationHelper.navigate("selroza/detail?conceptId=${simple.conceptId}&name=$encodedName&avatar=$encodedAvatar")
                Unit
            }
            18 -> {
                cl.c_2.b(target as rl.i_2)
                Unit
            }
            19 -> {
                cl.c_2.b((target as kotlin.jvm.internal.g0_2).a as Closeable)
                Unit
            }
            20 -> {
                (target as rl.e_2).h!!.c()
                Unit
            }
            21 -> {
                val vm = target as UploadViewModel
                if (!vm.canSubmit()) {
                    // Checks run in this order and the first that holds picks the toast, so an
                    // in-progress submission is reported before any upload or draft problem.
                    val message = when {
                        vm.isFinished() -> "发布中，请稍候"
                        vm.getUploadState().isUploading -> "视频上传中，请稍候"
                        !vm.getUploadState().isReady -> "视频尚未上传完成"
                        vm.getVideoMeta() == null -> "视频信息解析中，请稍候"
                        vm.getItems().isEmpty() -> "请至少加入一个次元"
                        vm.getDraft().description.trim().isEmpty() -> "作品描述不能为空"
                        else -> "暂不可发布，请稍后重试"
                    }
                    (vm.events as EffectChannel<Any?>).tryEmit(ShowToast(message))
                } else if (vm.canSubmit() && !vm.isFinished()) {
                    (vm.finished as t2<Boolean>).value = true
                    lk.d0_2.x(j0_2.g(vm), null, a1.y2_2(vm, null, 28), 3)
                }
                Unit
            }
            22 -> {
                t.d_2.m((target as lk.a0_2).coroutineContext)
            }
            23 -> {
                val state = target as y0
                val source = state.f
                // Stores the source's current l value as a Long, or 0 when no source is attached.
                state.g = if (source != null) (source.l.value as Number).toLong() else 0L
                Unit
            }
            24 -> {
                ((target as t0.l_2).b as View).context.getSystemService("input_method") as InputMethodManager
            }
            25 -> {
                BaseInputConnection((target as t0.s_2).a, false)
            }
            26 -> {
                val flow = (target as LoginPhoneViewModel).uiState
                // copy() keeps every other field of the current state and only clears
                // showPrivacyAlert.
                flow.value = flow.value.copy(showPrivacyAlert = false)
                Unit
            }
            27 -> {
                (target as StateViewModel).refresh()
                Unit
            }
            28 -> {
                val scanner = target as tl.g_2
                val classLoader = scanner.c
                val fileSystem = scanner.d
                // Resources found for the empty name are kept only when their URL protocol is
                // "file"; others are dropped.
                val directories = Collections.list(classLoader.getResources(""))
                val fileRoots = ArrayList<Pair<*, *>>()
                val directoryCount = directories.size
                var index = 0
                while (index < directoryCount) {
                    val url = directories[index]
                    index++
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        val path = File(url.toURI()).toString()
                        Pair(fileSystem, ll.c_2.w(path))
                    }
                    if (root != null) {
                        fileRoots.add(root)
                    }
                }
                val manifests = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots = ArrayList<Pair<*, *>>()
                val manifestCount = manifests.size
                var manifestIndex = 0
                while (manifestIndex < manifestCount) {
                    val url = manifests[manifestIndex]
                    manifestIndex++
                    val spec = url.toString()
                    // Only "jar:file:" URLs with a "!" separator point at a jar on disk
                    val separator = if (ik.t_2.k0(spec, "jar:file:", false)) ik.m_2.B0(6, spec, "!") else -1
                    val root = if (separator != -1) {
                        // substring(4) drops the leading "jar:", so
                        // "jar:file:/libs/a.jar!/META-INF/MANIFEST.MF" yields the URI
                        // "file:/libs/a.jar" and the path "/libs/a.jar", and each jar is paired
                        // with the same tl.g_2.f root.
                        val jarPath = File(URI.create(spec.substring(4, separator))).toString()
                        val zipFileSystem = tl.b_2.e(ll.c_2.w(jarPath), fileSystem, t.w1_2(21))
                        Pair(zipFileSystem, tl.g_2.f)
                    } else {
                        null
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Directory roots come first in the returned list, followed by jar roots, each in
                // the class loader's resource order.
                fileRoots + jarRoots
            }
            else -> {
                val node = target as u0.k
                // C is cleared before the three q2.l_2 calls run on the node, and true is always
                // returned.
                node.C = null
                q2.l_2.m(node)
                q2.l_2.l(node)
                q2.l_2.k(node)
                true
            }
        }
    }
}
