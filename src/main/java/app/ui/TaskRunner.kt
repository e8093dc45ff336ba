/*
 * Holds one callback class whose single entry point picks a behaviour from an integer kind and
 * applies it to one untyped target object. The kinds fall into a few groups: value getters and
 * wrappers, navigation and UI actions that run on the main looper, input checks before launching
 * background work, and two image decoders (one for SVG, one for raster streams). The two decoders
 * share one sizing pattern: a clamped target size is packed into a Long, unpacked, then refined by
 * a fit or fill scale. Each call is independent; the only state is the kind and target fixed at
 * construction.
 */
package app.ui

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import base.ValueRef
import bytes.PeekSource
import bytes.SourceInputStream
import bytes.Sources
import memory.WeakImageCache
import app.callbacks2.ZeroArgCallback
import app.dispatch2.ContentHolder
import app.contributor.ContributorRankItem
import app.contributor.ContributorRankingUiState
import app.contributor.MainViewModel
import decode.DecodeRequest
import decode.ExifOrientation
import decode.ExifPolicy
import decode.ExifReader
import decode.ImageResult
import decode.PaintHolder
import decode.SourceHolder
import decode.StreamReader
import app.draft.DraftDataCache
import app.draft.LoadFeedLambda
import exif.ExifTags
import geometry.GeometryValue
import geometry.OffsetValue2
import geometry.SvgViewBox
import app.holder.TaggedHolder
import n7.y_2 as ActivityRef
import n7.k as MainThreadRunnable
import http2.FrameConnection
import http2.FrameErrorCode
import image.BitmapDecoder
import image.BitmapImage
import image.Image
import insets.RootInsetsReader
import io.ktor.client.engine.okhttp.b
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.content.OutgoingContent
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlinx.serialization.descriptors.SerialDescriptor
import launcher.ScopeLauncher
import layout.MeasureNode
import layouthelpers.ComposeHelpers
import lru.LruSizer
import markup.CssParser
import markup.CssTokenizer
import markup.QueryParams
import markup.SvgDocument
import markup.SvgLength
import reflect.meta.MathUtil
import app.media.MediaUtils
import memory.ImageCacheBuilder
import app.ui.content2.AnimationSpec
import app.ui.content2.FloatSupplier
import motion.FractionSupplier
import app.compose.core.NavigationHelper
import app.util.AppUtils
import graphics.AppColors
import app.ui.theme.ThemeWrappers
import position.PositionHolder
import app.report.ReportError
import app.report.ReportImageItem
import app.report.ReportReason
import app.report.ReportViewModel
import app.report.UploadStatus
import app.image.request.BitmapOptions
import app.image.request.OptionsHolder
import app.image.request.RequestKeys
import app.route2.PageRoute
import app.route2.RouteDispatcher
import app.compose.FollowGuardAction as OpenRouteAction
import app.ui.compose2.OffsetFactor
import scrolling.ScrollTracker
import app.compose3.SearchHolder
import app.settings.SettingsViewModel
import sizing.PrecisionMode
import ui.geometry.Size2
import state.StateHelpers
import style.StyleSheet
import svg.SvgDecoderImpl
import svg.SvgDrawable
import svg.SvgKeys
import svg.ViewBox
import systembars.SystemBarsController
import app.feed.AppTask
import util.HashHelper as MainPoster
import toggle.ToggleState
import units.FloatProvider
import units.FloatValue
import units.FloatValueHolder
import vector.SvgResult

/**
 * One class serves many call sites: kind picks the branch, and target is cast to the type that
 * branch expects, so a target of the wrong type fails with a ClassCastException when invoked. Any
 * kind outside 0 to 28, negative ones included, falls through to the system-bar colouring branch.
 */
class TaskRunner(val kind: Int, val target: Any?) : ZeroArgCallback {
    /**
     * Branches run only for their side effects and return Unit; the others return a computed
     * value.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as androidx.compose.material3.b_2).a.invoke()
            Unit
        }
        // The supplier's current fraction is passed with AnimationSpec.start and end to
        // MathUtil.interpolate, and the result is wrapped in a FloatValueHolder.
        1 -> FloatValueHolder(MathUtil.interpolate(AnimationSpec.start, AnimationSpec.end, (target as FloatSupplier).invoke()))
        2 -> (target as ValueHolder).value
        3 -> {
            val b2 = target as SvgDecoderImpl
            val source = b2.source
            val asBitmap = b2.asBitmap
            val options = b2.options
            // use closes the source once decoding ends, even if the decoder throws.
            val result = source.source().use { b2.decoder.decode(it) }
            val svg = result.primary as SvgResult
            // Each requireNotNull on the document throws IllegalArgumentException with this
            // message when the decoded SVG has no document.
            val doc = requireNotNull(svg.document as SvgDocument?) { "SVG document is empty" }
            val viewBoxRect = doc.viewBox?.let { RectF(it.minX, it.minY, it.maxX(), it.maxY()) }
            val viewBox = viewBoxRect?.let { ViewBox(it.left, it.top, it.right, it.bottom) }
            // The viewBox extent is used only when useViewBox is set and the document declares a
            // viewBox; otherwise the document's own dimensions are used.
            var srcWidth = if (b2.useViewBox && viewBox != null) viewBox.right - viewBox.left
            else requireNotNull(svg.document as SvgDocument?) { "SVG document is empty" }.let { svg.getDimensions().width }
            var srcHeight = if (b2.useViewBox && viewBox != null) viewBox.bottom - viewBox.top
            else requireNotNull(svg.document as SvgDocument?) { "SVG document is empty" }.let { svg.getDimensions().height }
            val dstSize = options.size
            val scale = options.scale
            // Density scaling applies only when no target size was requested. Example: a 24 by 24
            // document with a scale factor of 2 becomes 48 by 48, while a non-positive side stays
            // as it is.
            if (dstSize == Size2.ZERO) {
                val scaleFactor = (b2.scaleProvider.invoke(options.context) as Number).toFloat()
                if (srcWidth > 0.0f) srcWidth *= scaleFactor
                if (srcHeight > 0.0f) srcHeight *= scaleFactor
            }
            // A side that is still unknown or non-positive falls back to 512 pixels before
            // clamping.
            val fallbackWidth = if (srcWidth > 0.0f) AppUtils.roundToInt(srcWidth) else 512
            val fallbackHeight = if (srcHeight > 0.0f) AppUtils.roundToInt(srcHeight) else 512
            val dstSizeCapped = ComposeHelpers.computeClampedRange(fallbackWidth, fallbackHeight, dstSize, scale, BitmapDecoder.option(options, RequestKeys.bitmapCacheKey) as Size2?)
            // Width and height are packed into the high and low 32 bits.
            var minScale = (dstSizeCapped shr 32).toInt()
            var vbHeight = (dstSizeCapped and 4294967295L).toInt()
            // Fitting runs only when both source sides are positive; otherwise the clamped size is
            // used unchanged as the drawable size.
            if (srcWidth > 0.0f && srcHeight > 0.0f) {
                val ratioW = minScale / srcWidth
                val ratioH = vbHeight / srcHeight

                // Scale ordinal 0 takes the larger ratio (fill) and ordinal 1 the smaller (fit).
                // Example: a 48 by 48 source with a 96 by 48 clamped size gives ratios 2 and 1, so
                // ordinal 0 yields 96 by 96 and ordinal 1 yields 48 by 48.
                val fitScale = when (scale.ordinal) {
                    0 -> max(ratioW, ratioH)
                    1 -> min(ratioW, ratioH)
                    else -> throw androidx.fragment.app.d0_2(0)
                }
                minScale = (fitScale * srcWidth).toInt()
                vbHeight = (fitScale * srcHeight).toInt()
                // With no viewBox, one is set to the document's own size (not the density-scaled
                // one), so the content scales to the new width and height rather than being clipped.
                if (viewBox == null) {
                    requireNotNull(svg.document as SvgDocument?) { "SVG document is empty" }.viewBox = SvgViewBox(
                        0.0f,
                        0.0f,
                        svg.getDimensions().width - 0.0f,
                        svg.getDimensions().height - 0.0f
                    )
                }
            }

            // Width and height are set to 100% only after any viewBox is in place, so the rendered
            // size follows the viewport rather than the document's fixed lengths.
            requireNotNull(
                svg.document as SvgDocument?
            ) { "SVG document is empty" }.width = SvgLength.parse("100%")
            requireNotNull(
                svg.document as SvgDocument?
            ) { "SVG document is empty" }.height = SvgLength.parse("100%")
            // CSS given in the options is tokenized, parsed into a new StyleSheet and stored in
            // result.secondary. When it is absent, whatever result.secondary already holds is used
            // below.
            val cssContent = BitmapDecoder.option(options, SvgKeys.styleKey) as String?
            if (cssContent != null) {
                val styleSheet = StyleSheet(21)
                val parser = CssParser(2)
                val tokenizer = CssTokenizer(cssContent)
                tokenizer.start()
                styleSheet.rules = parser.parse(tokenizer)
                result.secondary = styleSheet
            }
            val svgSS = result.secondary as StyleSheet?
            var drawable: Image = SvgDrawable(svg, svgSS, minScale, vbHeight)
            // When asBitmap is set, the vector drawable is rasterized and wrapped, and the same
            // flag is passed into ImageResult.
            if (asBitmap) {
                val bitmap = BitmapDecoder.toBitmap(drawable)
                drawable = BitmapImage(bitmap)
            }
            ImageResult(drawable, asBitmap)
        }
        4 -> androidx.lifecycle.j0_2.f(target as androidx.lifecycle.u0_2)
        5 -> {
            // Returns 1.0 once the fraction reaches 1, and 0.3 for every value below it.
            if ((target as FractionSupplier).invoke() >= 1.0f) 1.0f else 0.3f
        }
        6 -> {
            val v = target as View
            val windowInsets = RootInsetsReader.get(v)
            val insets = if (windowInsets != null) windowInsets.impl.getInsets(8) else null
            // Hide the keyboard when it is showing.
            if (insets != null && insets.bottom > 0) {
                val imm = v.context.getSystemService(InputMethodManager::class.java)
                imm!!.hideSoftInputFromWindow(v.windowToken, 0)
            }
            // The activity is reached through a reference that can be empty or cleared; in that
            // case the keyboard may still be hidden, but nothing else happens.
            val activityRef = NavigationHelper.activityRef
            val activity = if (activityRef != null) activityRef.get() as ActivityRef? else null
            if (activity != null) {
                val task = MainThreadRunnable(activity, 11)
                // The task runs at once when already on the main thread; otherwise it is posted to
                // a Handler on the main looper.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    task.invoke()
                } else {
                    val mainLooper = Looper.getMainLooper()
                    MainPoster.post(task, Handler(mainLooper))
                }
            }
            Unit
        }
        7 -> {
            val vm = target as MainViewModel
            val state = vm.uiState
            val value = state.value as ContributorRankingUiState
            // A new page is requested only when no load, refresh or load-more is in progress and
            // more pages remain, which keeps repeated triggers such as scroll callbacks from
            // starting duplicate requests.
            if (!value.isLoading && !value.isRefreshing && !value.isLoadingMore && (state.value as ContributorRankingUiState).hasMore) {
                vm.fetchPage(false)
            }
            Unit
        }
        8 -> {
            // Nothing happens when the item or its userId is null; otherwise the profile page is
            // opened with the userId as a query parameter.
            val item = target as ContributorRankItem?
            item?.userId?.let {
                val params = QueryParams.of("userId", it)
                RouteDispatcher.dispatch(PageRoute("profile", params))
            }
            Unit
        }
        9 -> {
            val vm = target as SettingsViewModel
            // The prefix increment counts this tap before the comparison. With a threshold of 5,
            // the fifth tap resets the counter to 0 and opens the debug route.
            if (++vm.tapCount >= vm.tapThreshold) {
                vm.tapCount = 0
                val activityRef = NavigationHelper.activityRef
                val activity = if (activityRef != null) activityRef.get() as ActivityRef? else null
                if (activity != null) {
                    val action = OpenRouteAction(activity, "profile/settings/debug-info", false)
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        action.invoke()
                    } else {
                        val mainLooper = Looper.getMainLooper()
                        kotlin.jvm.internal.q_2.s(action, Handler(mainLooper))
                    }
                }
            }
            Unit
        }
        10 -> {
            val vm = target as ReportViewModel
            val uiState = vm._uiState
            // Checks run in a fixed order and stop at the first failure, each setting its own
            // ReportError: no reason selected, empty text, text too long, an image still
            // uploading, then an image whose upload failed.
            val cat = vm.column.value as ReportReason?
            if (cat == null) {
                uiState.value = ReportError("请选择举报原因")
            } else {
                // The length limit applies to the trimmed text, so 100 characters pass and 101
                // fail, while surrounding whitespace is not counted.
                val text = (vm.reportText.value as String).trim()
                if (text.isEmpty()) {
                    uiState.value = ReportError("请填写举报信息")
                } else if (text.length > 100) {
                    uiState.value = ReportError("举报信息最多100字")
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val images = vm.images.value as List<ReportImageItem>
                    // Uploading is checked before failed, so a list holding both kinds reports the
                    // uploading error.
                    if (images.filter { it.uploadState == UploadStatus.UPLOADING }.isNotEmpty()) {
                        uiState.value = ReportError("请等待图片上传完成")
                    } else if (images.filter { it.uploadState == UploadStatus.FAILED }.isNotEmpty()) {
                        uiState.value = ReportError("有图片上传失败，请删除后重新上传")
                    } else {
                        // The submission runs only after every check passes, and it receives the
                        // reason, trimmed text and image list that were validated here.
                        ScopeLauncher.launch(
                            androidx.lifecycle.j0_2.g(vm), null,
                            AppTask(vm, images, cat, text, null, 5), 3
                        )
                    }
                }
            }
            Unit
        }
        11 -> target as GeometryValue
        12 -> target
        13 -> {
            val st = target as ToggleState
            // Only the callback is called, with the negated current value; the state itself is not
            // flipped here.
            st.onToggle.invoke(!st.enabled)
            Unit
        }

        14 -> StateHelpers.stateOf(target as ValueRef)
        15 -> {
            val context = (target as TaggedHolder).first as Context
            // The cache takes 20% of the app heap, or 15% on low-RAM devices. If the
            // ActivityManager lookup fails, the exception is swallowed and the 20% default stays.
            var percent = 0.2
            try {
                if (ContextCompat.getSystemService(context, ActivityManager::class.java)!!.isLowRamDevice) {
                    percent = 0.15
                }
            } catch (e: Exception) {
            }
            require(0.0 <= percent && percent <= 1.0) { "percent must be in the range [0.0, 1.0]." }
            val weakCache = WeakImageCache()
            // 256 MB is kept whenever the memory class cannot be read.
            var memoryClassMb = 256
            try {
                val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                // 0x100000 is the large heap application flag.
                memoryClassMb = if ((context.applicationInfo.flags and 0x100000) != 0) manager.largeMemoryClass
                else manager.memoryClass
            } catch (e: Exception) {
            }
            // The memory class in MB is converted to bytes before the percentage is applied.
            // Example: 256 MB at 20% is 268435456 times 0.2, which truncates to 53687091 bytes.
            // The weak cache is shared by the sizer and the builder.
            val strongCache = LruSizer((percent * (memoryClassMb * 1048576L)).toLong(), weakCache)
            ImageCacheBuilder(strongCache, weakCache)
        }
        16 -> {
            target as SearchHolder
            val activityRef = NavigationHelper.activityRef
            val activity = if (activityRef != null) activityRef.get() as ActivityRef? else null
            if (activity != null) {
                // The search route is opened the same way as elsewhere: directly on the main
                // thread, or posted to the main looper otherwise.
                val action = OpenRouteAction(activity, "search/page", true)
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    action.invoke()
                } else {
                    val mainLooper = Looper.getMainLooper()
                    kotlin.jvm.internal.q_2.s(action, Handler(mainLooper))
                }
            }
            Unit
        }
        17 -> {
            val c = target as FrameConnection
            try {
                // An IOException while writing the frame closes the connection, passing
                // PROTOCOL_ERROR as both error codes along with the exception.
                c.writer.frame(2, 0, false)
            }
            catch (e: IOException) {
                val code = FrameErrorCode.PROTOCOL_ERROR
                c.close(code, code, e)
            }
            Unit
        }
        18 -> b(target as OutgoingContent)
        19 -> (target as CIOHeaders).names()
        20 -> target as ContentHolder
        21 -> (target as ScrollTracker).maxPosition()
        22 -> OffsetFactor(target as MeasureNode, 0.0f)
        23 -> FloatValue((target as FloatProvider).packedValue())
        24 -> {
            val cache = target as DraftDataCache
            val scope = cache.scope
            // Both loads are launched in the same scope, kind 1 first, and the branch returns true
            // without waiting for either to finish.
            ScopeLauncher.launch(scope, null, LoadFeedLambda(1, cache), 3)
            ScopeLauncher.launch(scope, null, LoadFeedLambda(0, cache), 3)
            true
        }
        // The descriptor's lazily computed hash (SerialDescriptorImpl is internal; hashCode() returns it).
        25 -> (target as SerialDescriptor).hashCode()
        26 -> {
            val holder = target as PositionHolder
            // The state's current value is read as a packed offset and converted only when it is a
            // usable value; otherwise null is returned.
            val positionState = holder.state as androidx.compose.runtime.t2<*>
            val packed = (positionState.value as OffsetValue2).packedValue
            // Skip the sentinel and NaN packed values.
            if (packed == 9205357640488583168L || OffsetValue2.isNaN(packed)) {
                null
            } else {
                holder.converter.toPosition(packed)
            }
        }
        27 -> {
            val self = target as DecodeRequest
            // The same BitmapFactory.Options object carries the bounds pass results (outWidth,
            // outHeight, outMimeType, outConfig) into the settings of the final decode.
            val bitmapOptions = BitmapFactory.Options()
            val options: OptionsHolder = self.options
            val source = (self.source as SourceHolder).source()
            val reader = StreamReader(source)
            // bufferedSource is consumed only by the final decode. The bounds pass and the EXIF
            // read each go through their own PeekSource wrapper over it.
            val bufferedSource = Sources.buffer(reader)
            // Decode the bounds first
            bitmapOptions.inJustDecodeBounds = true
            BitmapFactory.decodeStream(SourceInputStream(Sources.buffer(PeekSource(bufferedSource)), 1), null, bitmapOptions)
            val exception = reader.exception
            // BitmapFactory can report a failed read only as a null or partial result, so the
            // exception the reader recorded is rethrown after each pass.
            if (exception != null) throw exception

            // Reset the inJustDecodeBounds flag to decode the actual image
            bitmapOptions.inJustDecodeBounds = false

            val outMimeType = bitmapOptions.outMimeType
            self.exifPolicy as ExifPolicy
            // EXIF orientation is read only for JPEG, WebP, HEIC and HEIF; every other type, or a
            // null MIME type, gets no rotation or flip.
            val exifOrientation = if (outMimeType != null && (outMimeType == "image/jpeg" || outMimeType == "image/webp" || outMimeType == "image/heic" || outMimeType == "image/heif")) {
                val exif = ExifTags(ExifReader(SourceInputStream(Sources.buffer(PeekSource(bufferedSource)), 1)))
                val flipTag = exif.getAttribute("Orientation")
                val flipOrientation = if (flipTag != null) {
                    try {
                        flipTag.intValue(exif.byteOrder)
                    } catch (e: NumberFormatException) {
                        1
                    }
                } else {
                    1
                }
                // Under EXIF orientation values, 2, 4, 5 and 7 are the mirrored ones, and a
                // missing or unparsable tag counts as 1, meaning no change. Example: 7 gives
                // flipped true with rotation 90.
                val flipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5
                val rotationTag = exif.getAttribute("Orientation")
                val orientation = if (rotationTag != null) {
                    try {
                        rotationTag.intValue(exif.byteOrder)
                    } catch (e: NumberFormatException) {
                        1
                    }
                } else {
                    1
                }
                val rotation = when (orientation) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                ExifOrientation(flipped, rotation)
            } else {
                ExifOrientation.NONE
            }

            val rotationDegrees = exifOrientation.rotationDegrees
            val isFlipped = exifOrientation.isFlipped

            val exceptionAfterDecoding = reader.exception
            if (exceptionAfterDecoding != null) throw exceptionAfterDecoding

            bitmapOptions.inMutable = false
            val colorSpace = BitmapOptions.getColorSpace(options)
            val context = options.context

            // Set the preferred color space.
            if (colorSpace != null) {
                bitmapOptions.inPreferredColorSpace = BitmapDecoder.option(options, BitmapOptions.noColorSpaceKey) as ColorSpace?
            }

            // The premultiplied setting is copied straight from the options; the cast assumes the
            // option always holds a Boolean.
            bitmapOptions.inPremultiplied = BitmapDecoder.option(options, BitmapOptions.enabledFlagKey) as Boolean

            // Select which bitmap config to decode the bitmap with.
            var config = BitmapDecoder.option(options, BitmapOptions.configKey) as Bitmap.Config?

            // Disable hardware bitmaps if we need to transform the image.
            if (isFlipped || rotationDegrees > 0) {
                // A transform must draw onto a Canvas, so a missing or hardware config is replaced
                // with ARGB_8888 whenever a flip or rotation is pending.
                if (config == null || MediaUtils.isHardwareConfig(config)) {
                    config = Bitmap.Config.ARGB_8888
                }
            }

            // Decrease the in-memory config to RGB_565 iff the requirements are met.
            if (BitmapDecoder.option(options, BitmapOptions.disabledFlagKey) as Boolean && config == Bitmap.Config.ARGB_8888 && bitmapOptions.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // RGBA_F16 is kept when the source reports it, unless the requested config is
            // HARDWARE.
            bitmapOptions.inPreferredConfig = if (bitmapOptions.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }

            // Calculate the image's dimensions for the incoming image size and the target dimensions.
            val outWidth = bitmapOptions.outWidth
            val outHeight = bitmapOptions.outHeight
            // When the bounds pass gives no size, the else branch decodes the whole image with no
            // sampling or scaling.
            if (outWidth > 0 && outHeight > 0) {
                val oWidth: Int
                val oHeight: Int
                // A 90 or 270 degree rotation swaps the sides, so the target is compared with the
                // image as it will be displayed.
                if (rotationDegrees == 90 || rotationDegrees == 270) {
                    oWidth = outHeight
                    oHeight = outWidth
                } else {
                    oWidth = outWidth
                    oHeight = outHeight
                }

                val dstSize = options.size
                val scale = options.scale

                // Calculate the target width/height.
                val dstSizeCapped = ComposeHelpers.computeClampedRange(oWidth, oHeight, dstSize, scale, BitmapDecoder.option(options, RequestKeys.bitmapCacheKey) as Size2?)
                val dstWidth = (dstSizeCapped shr 32).toInt()
                val dstHeight = (dstSizeCapped and 4294967295L).toInt()

                // Calculate the incremental powers of two of the sample size vs the image's size.
                val widthInclusiveSampleSize = Integer.highestOneBit(oWidth / dstWidth)
                val heightInclusiveSampleSize = Integer.highestOneBit(oHeight / dstHeight)

                // Find the power of two that meets the scale type constraints.
                val computedSampleSize = when (scale.ordinal) {
                    // Ordinal 0 takes the smaller sample size so neither side drops below the
                    // target; ordinal 1 takes the larger. coerceAtLeast(1) turns a ratio below 1,
                    // where highestOneBit returns 0, into 1. In the example, ordinal 0 picks 2.
                    0 -> min(widthInclusiveSampleSize, heightInclusiveSampleSize)
                    1 -> max(widthInclusiveSampleSize, heightInclusiveSampleSize)
                    else -> throw androidx.fragment.app.d0_2(0)
                }.coerceAtLeast(1)
                bitmapOptions.inSampleSize = computedSampleSize

                // Calculate the exact scale of the image after using power of two incremental sampling.
                val sampledWidth = oWidth / computedSampleSize.toDouble()
                val sampledHeight = oHeight / computedSampleSize.toDouble()
                // The leftover scale is measured against the sampled size. Example: sampling 4000
                // by 3000 by 2 gives 2000 by 1500, so the scales are 0.5 and about 0.667, and
                // ordinal 0 picks about 0.667.
                val widthScale = dstWidth / sampledWidth
                val heightScale = dstHeight / sampledHeight
                var computedScale = when (scale.ordinal) {
                    0 -> max(widthScale, heightScale)
                    1 -> min(widthScale, heightScale)
                    else -> throw androidx.fragment.app.d0_2(0)
                }

                // Don't upscale when the precision is inexact.
                if (options.precision == PrecisionMode.INEXACT && computedScale > 1.0) {
                    computedScale = 1.0
                }

                // Any scale other than exactly 1.0 turns on density scaling, including an upscale
                // kept under exact precision.
                val inScaled = !(computedScale == 1.0)
                bitmapOptions.inScaled = inScaled

                if (inScaled) {
                    if (computedScale > 1.0) {
                        // BitmapFactory scales by inTargetDensity divided by inDensity. Pinning
                        // one of them at Int.MAX_VALUE keeps the ratio as precise as an Int
                        // allows. Example: a scale of 0.5 gives a target density of about half of
                        // Int.MAX_VALUE.
                        bitmapOptions.inDensity = AppUtils.roundToInt(Int.MAX_VALUE / computedScale)
                        bitmapOptions.inTargetDensity = Int.MAX_VALUE
                    } else {
                        bitmapOptions.inDensity = Int.MAX_VALUE
                        bitmapOptions.inTargetDensity = AppUtils.roundToInt(Int.MAX_VALUE * computedScale)
                    }
                }
            } else {
                // If we're unable to determine the output size, ensure we decode the entire image.
                bitmapOptions.inSampleSize = 1
                bitmapOptions.inScaled = false
            }

            // use closes the buffered source after the final decode, even when it throws.
            val decodedBitmap = bufferedSource.use { BitmapFactory.decodeStream(SourceInputStream(it, 1), null, bitmapOptions) }

            val ex = reader.exception
            if (ex != null) throw ex

            if (decodedBitmap == null) {
                error("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            var bitmap: Bitmap = decodedBitmap

            // Set the bitmap's density to the device's density.
            bitmap.density = context.resources.displayMetrics.densityDpi

            // Only transform the bitmap if we need to.
            if (isFlipped || rotationDegrees > 0) {
                val matrix = Matrix()
                val cx = bitmap.width / 2f
                val cy = bitmap.height / 2f

                // The flip is applied before the rotation, matching the EXIF definition of the
                // mirrored orientations.
                if (isFlipped) {
                    matrix.postScale(-1f, 1f, cx, cy)
                }

                if (rotationDegrees > 0) {
                    matrix.postRotate(rotationDegrees.toFloat(), cx, cy)
                }

                // Shift the (0, 0) origin to ensure the result bitmap is entirely visible.
                val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                // Rotation about the centre can move the image to negative coordinates. Example: a
                // 100 by 50 bitmap turned 90 degrees maps to x 25 to 75 and y -25 to 75, so it is
                // shifted by -25 and +25.
                matrix.mapRect(rect)
                if (rect.left != 0f || rect.top != 0f) {
                    matrix.postTranslate(-rect.left, -rect.top)
                }

                val width: Int
                val height: Int
                if (rotationDegrees == 90 || rotationDegrees == 270) {
                    width = bitmap.height
                    height = bitmap.width
                } else {
                    width = bitmap.width
                    height = bitmap.height
                }

                val outputBitmap = Bitmap.createBitmap(
                    width,
                    height,
                    bitmap.config ?: Bitmap.Config.ARGB_8888
                )

                Canvas(outputBitmap).drawBitmap(bitmap, matrix, PaintHolder.paint)
                // The source bitmap is recycled once it has been drawn into the new one, so only
                // the transformed copy stays in memory.
                bitmap.recycle()
                bitmap = outputBitmap
            }

            val bitmapDrawable = BitmapDecoder.toDrawable(BitmapDrawable(context.resources, bitmap))
            // The result is marked as sampled when the decode either subsampled or density-scaled
            // the image.
            val isSampled = bitmapOptions.inSampleSize > 1 || bitmapOptions.inScaled
            ImageResult(bitmapDrawable, isSampled)
        }

        28 -> kotlin.jvm.internal.s_2.k(target as Array<*>)
        else -> {
            val controller = target as SystemBarsController
            // One background colour from the theme palette is applied to both the status bar and
            // the navigation bar.
            val color = AppColors(ThemeWrappers.palette.background)
            controller.setStatusBarColor(color)
            controller.setNavigationBarColor(color)
            Unit
        }
    }

}
