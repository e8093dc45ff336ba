/*
 * Bundles many unrelated one-argument callbacks into one class: kind selects the branch, target is
 * the captured object, and the argument is cast to whatever that branch needs. A kind paired with
 * the wrong target or argument type fails with ClassCastException at the cast. Branches draw an
 * image centred in its area, write view-model or form state, clamp a scroll delta, format a type
 * projection, or forward to a helper function and return its result. Any other kind renders the
 * argument as text.
 */
package app.concept.create

import android.util.Log
import app.banner.BannerViewModel
import app.banner.TapBanner
import app.concept.reference.ConceptReferenceViewModel
import app.feed2.IndexedAction
import app.login.LoginServiceImpl
import app.serialization.PushNotificationService
import app.upload.UploadProgress
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingKt
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.client.statement.HttpResponse
import io.ktor.http.CodecsKt
import io.ktor.http.ContentType
import io.ktor.http.MimesKt
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.cio.MultipartEvent
import io.ktor.network.sockets.SocketBase
import io.ktor.util.cio.FileChannelsKt
import io.ktor.utils.io.ByteReadChannel
import io.ktor.websocket.PingPongKt
import app.ui.compose2.m1_2
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.modules.SerializersModuleCollector
import lk.g1_2

class SwitchingCallback(val kind: Int, val target: Any?) : (Any?) -> Any? {
    /**
     * Branches that only update state end with Unit, so the when always yields a value.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> run {
            val drawable = target as y1.d_2
            val drawScope = it as a2.e_2
            val containerWidth = drawable.a.width.toFloat()
            val containerHeight = drawable.a.height.toFloat()
            // The two halves of the long from d() are read as Float bits, not as integers.
            val data = drawScope.d()
            // Centre of the drawing area
            val centerX = Float.fromBits((data shr 32).toInt()) / 2f
            val centerY = Float.fromBits((data and 4294967295L).toInt()) / 2f
            // Example: a 400 by 300 area and a 100 by 50 image give a centre of 200, 150 and a
            // top-left of 150, 125.
            val x = (centerX - containerWidth / 2f).roundToInt()
            val y = (centerY - containerHeight / 2f).roundToInt()
            // Masking y to 32 bits stops a negative y from sign-extending into x's half; y = -1
            // keeps only the low half set.
            val packedIntOffset = (x.toLong() shl 32) or (y.toLong() and 4294967295L)
            // The rounded image size is packed the same way as the offset, with width high and
            // height low.
            a2.e_2.T(drawScope, drawable, 0L, packedIntOffset, (containerWidth.roundToInt().toLong() shl 32) or (containerHeight.roundToInt().toLong() and 4294967295L), 0f, null, 0, 998)
        }

        1 -> run {
            val uploadProgress = target as ConceptReferenceViewModel
            val progress = it as UploadProgress
            val state = uploadProgress._stepFinishViewState
            // The whole state is replaced with a copy, so only referenceUploadProgress changes.
            state.value = state.value.copy(referenceUploadProgress = progress.percentage)
            Unit
        }

        2 -> run {
            val carouselCallbacks = target as IndexedAction
            // The argument is ignored.
            carouselCallbacks.invoke()
        }

        3 -> run {
            val authService = target as LoginServiceImpl
            val granted = it as Boolean
            Log.i("LoginServiceImpl", "📱 通知权限请求结果: $granted")
            // Registration runs only when the result is true; false is just logged.
            if (granted) {
                (authService.notificationPermission.value as PushNotificationService).registerForRemoteNotifications()
            }
            Unit
        }

        4 -> run {
            val tagPair = target as a2.b_2
            val value = it as String
            // Names are cut to 40 characters, so a 45-character input stores its first 40.
            val limitedText = value.take(40)
            @Suppress("UNCHECKED_CAST")
            val formState = tagPair.b as MutableStateFlow<ConceptFormData>
            // The copy keeps every other form field.
            formState.value = formState.value.copy(name = limitedText)
            Unit
        }

        5 -> run {
            // Kinds 5 to 19 and 23 to 26 pass target and the cast argument to a single call and
            // return its result.
            val factory = target as i1.l_2
            factory.b(it as Int)
        }

        6 -> run {
            val httpClient = target as HttpClient
            HttpClient.b(httpClient, it as Throwable)
        }

        7 -> run {
            val httpClientPlugin = target as HttpClientPlugin<*, *>
            HttpClientConfig.f(httpClientPlugin, it as HttpClient)
        }

        8 -> run {
            val httpClientEngine = target as HttpClientEngine
            HttpClientKt.a(httpClientEngine, it as Throwable)
        }

        9 -> run {
            val extension = target as bl.s0_2
            OkHttpEngine.d(extension, it as Throwable)
        }

        10 -> run {
            val logger = target as ByteReadChannel
            LoggingKt.c(logger, it as HttpResponse)
        }

        11 -> run {
            val logLevel = target as LogLevel
            LoggingKt.b(logLevel, it as ResponseObserverConfig)
        }

        12 -> run {
            val clientSseSession = target as DefaultClientSSESession
            DefaultClientSSESession.a(clientSseSession, it as Throwable)
        }

        13 -> run {
            val stringBuilder = target as StringBuilder
            CodecsKt.b(stringBuilder, it as Byte)
        }

        14 -> run {
            val contentType = target as ContentType
            MimesKt.a(contentType, it as String)
        }

        15 -> run {
            val headerValue = target as CIOHeaders
            CIOHeaders.a(headerValue, it as Int)
        }

        16 -> run {
            val part = target as MultipartEvent.MultipartPart
            MultipartEvent.MultipartPart.a(part, it as Throwable)
        }

        17 -> run {
            val engine = target as SocketBase
            SocketBase.a(engine, it as Throwable)
        }

        18 -> run {
            val lazy = target as kj.p_2<*>
            FileChannelsKt.a(lazy, it as Throwable)
        }

        19 -> run {
            val channel = target as g1_2
            PingPongKt.a(channel, it as Throwable)
        }

        20 -> run {
            val writer = target as v0.j_2
            val debugWriter = it as y2.a0_2
            debugWriter.a(v0.b0_2.c, v0.a0_2(k0.h0_2.Cursor, writer.a(), v0.z_2.Middle, true))
        }

        21 -> run {
            val factor = target as m1_2
            val delta = it as Float
            // Example: offset 90, max 100 and delta 20 overshoot to 110, so only 10 is applied and
            // returned; delta -120 from 90 gives -90.
            val currentOffset = factor.a()
            val newOffset = currentOffset + delta
            val maxOffset = factor.b
            val clampedDelta: Float
            // Keep the scroll offset within [0, max]
            if (newOffset > maxOffset.g()) {
                clampedDelta = maxOffset.g() - factor.a()
            } else if (newOffset < 0f) {
                clampedDelta = -factor.a()
            } else {
                clampedDelta = delta
            }
            factor.a.h(factor.a() + clampedDelta)
            // The returned value is the delta actually applied, which can be smaller than the one
            // requested.
            clampedDelta
        }

        22 -> run {
            val projection = it as gk.s_2
            val variance = projection.a
            val type = projection.b
            // A null variance yields "*". Otherwise the ordinal picks the prefix for the type
            // name, which comes from n0_2.a(true) when possible: 0 gives none, 1 gives "in " and 2
            // gives "out ", so ordinal 2 on List gives "out List".
            if (variance == null) {
                "*"
            } else {
                val typeName = (type as? kotlin.jvm.internal.n0_2)?.a(true) ?: type.toString()
                when (variance.ordinal) {
                    0 -> typeName
                    1 -> "in $typeName"
                    2 -> "out $typeName"
                    else -> throw androidx.fragment.app.d0_2(0)
                }
            }
        }

        23 -> run {
            val descriptorBuilder = target as ObjectSerializer<*>
            ObjectSerializer.a(descriptorBuilder, it as ClassSerialDescriptorBuilder)
        }

        24 -> run {
            val pairSerializer = target as SerialDescriptor
            PluginGeneratedSerialDescriptorKt.a(pairSerializer, it as Int)
        }

        25 -> run {
            val tripleSerializer = target as TripleSerializer<*, *, *>
            TripleSerializer.a(tripleSerializer, it as ClassSerialDescriptorBuilder)
        }

        26 -> run {
            val serializer = target as KSerializer<*>
            SerializersModuleCollector.a(serializer, it as List<*>)
        }

        27 -> run {
            val hiddenLabsSource = target as l4.x_2
            val rvSize = hiddenLabsSource.i
            // A null argument skips error reporting, and closing is gated only by rvSize.c(), so
            // it runs with or without an error.
            val error = it as Throwable?
            if (error != null) {
                hiddenLabsSource.g.A(l4.g0_2(error))
            }
            if (rvSize.c()) (rvSize.value as l4.d0_2).close()
            Unit
        }

        28 -> run {
            val bannerViewModel = target as BannerViewModel
            val id = it as Int
            // The tapped id is wrapped in TapBanner and handed to onAction, and the branch returns
            // Unit.
            bannerViewModel.onAction(TapBanner(id))
            Unit
        }

        else -> if (it === target) "(this Collection)" else it.toString()
    }
}
