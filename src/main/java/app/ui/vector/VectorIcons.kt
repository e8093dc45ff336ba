/*
 * Gathers Compose UI helpers and I/O utilities. SelectedEntryContent draws a cover card from a
 * per-concept view model's state flows. loadVectorResource turns a drawable resource id into a
 * Painter: XML resources are parsed into an ImageVector and cached per theme and id, and other
 * file resources are decoded as bitmaps. The favorite icon getter builds its vector on first read
 * and keeps it in favoriteIconCache. The channel helpers copy a ktor ByteReadChannel into an okio
 * Buffer or a file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.vector

import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalImageVectorCache
import androidx.compose.ui.platform.LocalResourceIdCache
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.ResourceResolutionException
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.concept.ui.dpToEm
import app.selection.SelectedEntryUiState
import app.selection.SelectedEntryViewModel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.copyTo
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import okio.Buffer
import okio.FileSystem
import okio.Path
import okio.buffer
import org.xmlpull.v1.XmlPullParserException

var cachedIconA: ImageVector? = null
/**
 * Starts null and is filled by the first read of getFavoriteIcon, which returns the stored vector
 * on every later read.
 */
var favoriteIconCache: ImageVector? = null
var cachedIconB: ImageVector? = null

/**
 * Declares a contract for single-line and horizontal-scrolling state and for wrapping input
 * filters and transformation methods. Each subclass decides what the returned filter array and
 * transformation method contain.
 */
abstract class VectorIcons {
    abstract fun isSingleLine(): Boolean

    abstract fun setSingleLine(singleLine: Boolean)

    abstract fun setHorizontallyScrolling(horizontallyScrolling: Boolean)

    abstract fun filterInputs(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun applyTransformation(transformationMethod: TransformationMethod): TransformationMethod
}

/**
 * Each call returns a fresh InteractionHolder; nothing is shared between callers.
 */
fun createInteractionHolder(): InteractionHolder = InteractionHolder()

/**
 * Draws a fixed-ratio card: a cropped cover, a dark gradient and, at the bottom left, the title, a
 * row of tag chips and a caption. The parameters seed and refresh a SelectedEntryViewModel. The
 * card reads title and cover from uiState, but tags and caption come from two separate flows.
 */
@Composable
fun SelectedEntryContent(
    conceptId: String,
    coverUrl: String,
    title: String,
    likeCount: Long,
    videoCount: Int,
    cornerText: String,
    cornerTags: List<String>,
    modifier: Modifier = Modifier
) {
    // Used only when the view model for this key does not exist yet. Later parameter changes reach
    // it through the LaunchedEffect below.
    val initialState = SelectedEntryUiState(conceptId, coverUrl, title, likeCount, videoCount, cornerText, cornerTags)
    // The key includes conceptId, so each concept gets its own view model in the store. The
    // initializer runs only on creation, and the same id always gets back the instance it had
    // before.
    val viewModel: SelectedEntryViewModel = viewModel(key = "SelectedEntryVM:$conceptId") {
        SelectedEntryViewModel(initialState)
    }

    // Restarts whenever any parameter changes and pushes the new values into the existing view
    // model. Without it, a reused view model would keep the values it was created with.
    // updateEntry takes conceptId fifth, unlike the constructor.
    LaunchedEffect(conceptId, coverUrl, title, likeCount, videoCount, cornerText, cornerTags) {
        viewModel.updateEntry(coverUrl, title, likeCount, videoCount, conceptId, cornerText, cornerTags)
    }

    val uiState by viewModel.uiState.collectAsState()
    val tags by viewModel.tags.collectAsState()
    val caption by viewModel.caption.collectAsState()

    // Modifier order matters here: aspectRatio derives height from the full width, and clip runs
    // before background and clickable. The dark fill is then cut to the 17 percent rounded
    // corners, and the click covers the whole card. Children are stacked, so each later child
    // draws over the earlier ones.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.5411764f)
            .clip(RoundedCornerShape(17))
            .background(Color(0xFF1E1E22), RectangleShape)
            .clickable { viewModel.onEntryClick() }
    ) {
        // Fills the card and is cropped to it, so covers of any aspect stay undistorted under the
        // gradient and text.
        CoverImage(
            url = uiState.coverUrl,
            contentDescription = uiState.title,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        // Darkens the lower part of the cover so the text stays readable
        Box(
            Modifier
                .matchParentSize()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.65f))))
        )
        // Anchored to the bottom-left corner over the gradient, with 6dp between title, tags and
        // caption.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 20.dp, end = 12.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Limited to one line so a long title cannot push the tags and caption upward.
            Text(
                text = uiState.title,
                color = Color.White,
                fontSize = dpToEm(16f),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default,
                maxLines = 1
            )
            // One pill-shaped chip per tag, in flow order. The 50 percent corner radius makes the
            // ends fully round.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (tagValue in tags) {
                    Text(
                        text = tagValue,
                        modifier = Modifier
                            .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(50))
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = Color.White,
                        fontSize = dpToEm(12f),
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default
                    )
                }
            }
            // Drawn at 70 percent white so it reads as secondary to the title.
            Text(
                text = caption,
                color = Color.White.copy(alpha = 0.7f),
                fontSize = dpToEm(12f),
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default
            )
        }
    }
}

/**
 * Lays out content with ContainerMeasurePolicy. remember keeps the same policy instance across
 * recompositions, so Layout sees an unchanged policy.
 */
@Composable
fun ContentContainer(modifier: Modifier, content: @Composable () -> Unit) {
    val measurePolicy = remember { ContainerMeasurePolicy }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

/**
 * Builds a 24 by 24 viewport heart filled with solid black and stores it, so the path is built
 * only once. The outline starts at the bottom tip (12, 21.35). It sweeps up the left lobe to (7.5,
 * 3), dips to (12, 5.09), crosses the right lobe to (22, 8.5) and closes back at the tip.
 */
val getFavoriteIcon: ImageVector
    get() {
        favoriteIconCache?.let { return it }
        val builder = ImageVector.Builder(
            "Filled.Favorite", 24.0.dp, 24.0.dp, 24.0f, 24.0f, autoMirror = false
        )
        builder.path(fill = SolidColor(Color.Black)) {
            moveTo(12.0f, 21.35f)
            lineToRelative(-1.45f, -1.32f)
            curveTo(5.4f, 15.36f, 2.0f, 12.28f, 2.0f, 8.5f)
            curveTo(2.0f, 5.42f, 4.42f, 3.0f, 7.5f, 3.0f)
            curveToRelative(1.74f, 0.0f, 3.41f, 0.81f, 4.5f, 2.09f)
            curveTo(13.09f, 3.81f, 14.76f, 3.0f, 16.5f, 3.0f)
            curveTo(19.58f, 3.0f, 22.0f, 5.42f, 22.0f, 8.5f)
            curveToRelative(0.0f, 3.78f, -3.4f, 6.86f, -8.55f, 11.54f)
            lineTo(12.0f, 21.35f)
            close()
        }
        val icon = builder.build()
        favoriteIconCache = icon
        return icon
    }

/**
 * Returns the viewport extent along the scroll axis. Vertical gives the height and any other
 * orientation gives the width. For example, width 1080 and height 1920 pack to 1080 shl 32 or
 * 1920. Vertical masks the low half and returns 1920; Horizontal shifts right by 32 and returns
 * 1080.
 */
fun getOrientedSize(size: LazyLayoutResult): Int {
    val orientation: Orientation = size.orientation
    // Width and height are packed into one Long: width in the high 32 bits, height in the low 32 bits
    val rawValue: Long = size.packedViewportSize()
    return if (orientation == Orientation.Vertical) {
        (rawValue and 4294967295L).toInt()
    } else {
        (rawValue shr 32).toInt()
    }
}

/**
 * Chooses the decoding path by the resolved value string. A string ending in .xml is parsed as a
 * vector drawable, with the result kept in LocalImageVectorCache. Anything else is loaded as a
 * BitmapDrawable and wrapped in a BitmapPainter. Bad XML, a non-vector root, bad viewport sizes,
 * missing path data and non-bitmap drawables all throw.
 */
@Composable
fun loadVectorResource(resId: Int): Painter {
    val context = LocalContext.current
    val resolvedResources = LocalResources.current
    val resIdCache = LocalResourceIdCache.current

    // Resolved TypedValues are cached per resource id
    val cachedValue: TypedValue = synchronized(resIdCache) {
        // Locking the shared cache makes getValue run once per id even if several callers race.
        // resolveRefs true follows references, so string holds the final file path.
        var value = resIdCache.values[resId]
        if (value == null) {
            value = TypedValue()
            resolvedResources.getValue(resId, value, true)
            resIdCache.values[resId] = value
        }
        value
    }

    // Values without a string skip the vector branch and end up in the bitmap branch, where
    // getDrawable decides whether they load.
    val valueString: CharSequence? = cachedValue.string
    if (valueString != null && valueString.endsWith(".xml")) {
        val currentTheme = context.theme
        val changingConfigs: Int = cachedValue.changingConfigurations
        val vectorCache = LocalImageVectorCache.current
        // The key pairs theme and id, because themed attributes can make the same resource parse
        // into different vectors.
        val cacheKey = ImageVectorCacheKey(currentTheme, resId)
        var cachedVector: CachedVector? = vectorCache[cacheKey]
        if (cachedVector == null) {
            val parser = resolvedResources.getXml(resId)

            // Skips leading events until a start tag (2) or the end of the document (1). An empty
            // document therefore ends in the exception below.
            var startTagValue: Int = parser.next()
            while (startTagValue != 2 && startTagValue != 1) {
                startTagValue = parser.next()
            }
            if (startTagValue != 2) {
                throw XmlPullParserException("No start tag found")
            }
            // The root element must be vector; any other root, such as a shape or selector, is
            // rejected here.
            if (parser.name != "vector") {
                throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
            }
            // This attribute set is bound to the parser rather than to one tag. Every later
            // obtainAttributes call therefore reads whichever tag the parser is on.
            val attrs = Xml.asAttributeSet(parser)
            val vectorParser = VectorParser(parser)

            val attributes = VectorAttributes.obtainAttributes(resolvedResources, currentTheme, attrs, VectorAttrs.VECTOR)
            // handleAction receives the changingConfigurations after each attribute read.
            // vectorParser.config is combined into the cache entry at the end.
            vectorParser.handleAction(attributes.changingConfigurations)

            // Read only when the attribute is written in the XML; otherwise mirroring stays off.
            val autoMirror: Boolean =
                if (!VectorAttributes.hasAttribute(parser, "autoMirrored")) false else attributes.getBoolean(5, false)
            vectorParser.handleAction(attributes.changingConfigurations)

            val viewportWidth: Float = vectorParser.getNamedFloat(attributes, "viewportWidth", 7, 0.0f)
            val viewportHeight: Float = vectorParser.getNamedFloat(attributes, "viewportHeight", 8, 0.0f)

            // Both viewport sizes default to 0 when absent, so a missing viewport fails here with
            // the parser position in the message.
            if (viewportWidth <= 0.0f) {
                val msg = attributes.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
                throw XmlPullParserException(msg)
            }
            if (viewportHeight <= 0.0f) {
                throw XmlPullParserException(
                    attributes.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
                )
            }

            // getDimension returns pixels; these become dp below by dividing by density.
            val width: Float = attributes.getDimension(3, 0.0f)
            vectorParser.handleAction(attributes.changingConfigurations)

            val height: Float = attributes.getDimension(2, 0.0f)
            vectorParser.handleAction(attributes.changingConfigurations)

            val tintColor: Color
            // The tint becomes Color.Unspecified when absent, when it is still an unresolved
            // attribute reference (type 2), or when no list can be built. Otherwise only the
            // list's default color is kept, so per-state tint colors are dropped.
            if (attributes.hasValue(1)) {
                val tintValue = TypedValue()
                attributes.getValue(1, tintValue)
                if (tintValue.type != 2) {
                    val tintList: ColorStateList? = if (VectorAttributes.hasAttribute(parser, "tint")) {
                        val tintVal = TypedValue()
                        attributes.getValue(1, tintVal)
                        val tintType: Int = tintVal.type
                        if (tintType == 2) {
                            throw UnsupportedOperationException("Failed to resolve attribute at index 1: $tintVal")
                        }
                        // Types 28 through 31 carry the color int in data. Any other type is
                        // treated as a resource id and inflated as color-state-list XML; a failure
                        // is logged and yields null.
                        if (tintType < 28 || tintType > 31) {
                            val defRes = attributes.resources
                            val colorResId: Int = attributes.getResourceId(1, 0)
                            try {
                                ColorStateListCompat.createFromXml(defRes, defRes.getXml(colorResId), currentTheme)
                            } catch (e: Exception) {
                                Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
                                null
                            }
                        } else {
                            ColorStateList.valueOf(tintVal.data)
                        }
                    } else {
                        null
                    }
                    vectorParser.handleAction(attributes.changingConfigurations)
                    tintColor = if (tintList != null) Color(tintList.defaultColor) else Color.Unspecified
                } else {
                    tintColor = Color.Unspecified
                }
            } else {
                tintColor = Color.Unspecified
            }

            // Reads -1 when tintMode is absent, which maps to SrcIn below.
            val blendModeInt: Int = attributes.getInt(6, -1)
            vectorParser.handleAction(attributes.changingConfigurations)

            // Maps the stored tint mode integer to a Compose BlendMode. A missing or unlisted
            // value falls back to SrcIn.
            val tintBlendMode: BlendMode = when (blendModeInt) {
                3 -> BlendMode.SrcOver
                5 -> BlendMode.SrcIn
                9 -> BlendMode.SrcAtop
                14 -> BlendMode.Modulate
                15 -> BlendMode.Screen
                16 -> BlendMode.Plus
                -1 -> BlendMode.SrcIn
                else -> BlendMode.SrcIn
            }

            // For example, a 48px width on a density-2.0 screen gives a default width of 24dp.
            val scaledWidth: Float = width / resolvedResources.displayMetrics.density
            val scaledHeight: Float = height / resolvedResources.displayMetrics.density

            // Recycled before the element loop, so the root's attributes cannot be read past this
            // point.
            attributes.recycle()

            val vectorBuilder = ImageVector.Builder(
                defaultWidth = scaledWidth.dp,
                defaultHeight = scaledHeight.dp,
                viewportWidth = viewportWidth,
                viewportHeight = viewportHeight,
                tintColor = tintColor,
                tintBlendMode = tintBlendMode,
                autoMirror = autoMirror
            )

            // Counts clip-path groups that must be closed together with the enclosing group
            var groupStack = 0
            // Runs until the end of the document, or until an end tag reached at depth below 1.
            // The first pass sees the vector start tag itself, which matches no branch.
            while (parser.eventType != 1 && (parser.depth >= 1 || parser.eventType != 3)) {
                // Reset on every event, so a group tag always passes an empty clip path. Clipping
                // comes only from clip-path children, which open groups of their own.
                var pathNodes: List<PathNode> = emptyList()
                val baseParser = vectorParser.xmlParser
                val pathParser = vectorParser.pathParser
                val eventType: Int = baseParser.eventType

                if (eventType != 2) {
                    // Closing a group pops that group and every clip-path group opened inside it.
                    // For example, a group with two clip-path children reaches its end tag with
                    // the counter at 2 and calls clearGroup three times.
                    if (eventType == 3 && "group" == baseParser.name) {
                        groupStack++
                        for (i in 0 until groupStack) {
                            vectorBuilder.clearGroup()
                        }
                        groupStack = 0
                    }
                } else {
                    val tagName: String? = baseParser.name
                    if (tagName != null) {
                        when (tagName) {
                            "group" -> {
                                val groupAttrs = VectorAttributes.obtainAttributes(
                                    resolvedResources, currentTheme, attrs, VectorAttrs.GROUP
                                )
                                vectorParser.handleAction(groupAttrs.changingConfigurations)
                                val rotation: Float = vectorParser.getNamedFloat(groupAttrs, "rotation", 5, 0.0f)
                                val pivotX: Float = groupAttrs.getFloat(1, 0.0f)
                                vectorParser.handleAction(groupAttrs.changingConfigurations)
                                val pivotY: Float = groupAttrs.getFloat(2, 0.0f)
                                vectorParser.handleAction(groupAttrs.changingConfigurations)
                                val scaleX: Float = vectorParser.getNamedFloat(groupAttrs, "scaleX", 3, 1.0f)
                                val scaleY: Float = vectorParser.getNamedFloat(groupAttrs, "scaleY", 4, 1.0f)
                                val translateX: Float = vectorParser.getNamedFloat(groupAttrs, "translateX", 6, 0.0f)
                                val translateY: Float = vectorParser.getNamedFloat(groupAttrs, "translateY", 7, 0.0f)
                                val groupNameValue: String? = groupAttrs.getString(0)
                                vectorParser.handleAction(groupAttrs.changingConfigurations)
                                val groupName: String = groupNameValue ?: ""
                                groupAttrs.recycle()
                                vectorBuilder.addGroup(
                                    name = groupName,
                                    rotate = rotation,
                                    pivotX = pivotX,
                                    pivotY = pivotY,
                                    scaleX = scaleX,
                                    scaleY = scaleY,
                                    translationX = translateX,
                                    translationY = translateY,
                                    clipPathData = pathNodes
                                )
                            }
                            "path" -> {
                                val pathAttrs = VectorAttributes.obtainAttributes(
                                    resolvedResources, currentTheme, attrs, VectorAttrs.PATH
                                )
                                vectorParser.handleAction(pathAttrs.changingConfigurations)
                                // The raw pathData attribute must exist or parsing stops. The
                                // nodes are then parsed from the typed-array string, which may
                                // come through a resource reference.
                                val pathAttrValue: String? = baseParser.getAttributeValue(
                                    "http://schemas.android.com/apk/res/android", "pathData"
                                )
                                if (pathAttrValue == null) {
                                    throw IllegalArgumentException("No path data available")
                                }
                                val nodeNameValue: String? = pathAttrs.getString(0)
                                vectorParser.handleAction(pathAttrs.changingConfigurations)
                                val nodeName: String = nodeNameValue ?: ""
                                val pathData: String? = pathAttrs.getString(2)
                                vectorParser.handleAction(pathAttrs.changingConfigurations)
                                if (pathData != null) {
                                    pathNodes = pathParser.parse(pathData)
                                }

                                // The result holds either a shader, such as a gradient, or a color
                                // int. A color of 0 with no shader means no fill brush.
                                val fillResult = VectorAttributes.getNamedComplexColor(
                                    pathAttrs, vectorParser.xmlParser, currentTheme, "fillColor", 1
                                )
                                vectorParser.handleAction(pathAttrs.changingConfigurations)
                                val fillAlpha: Float = vectorParser.getNamedFloat(pathAttrs, "fillAlpha", 12, 1.0f)
                                val capOption: Int =
                                    if (!VectorAttributes.hasAttribute(vectorParser.xmlParser, "strokeLineCap")) -1
                                    else pathAttrs.getInt(8, -1)
                                vectorParser.handleAction(pathAttrs.changingConfigurations)
                                // An absent strokeLineCap reads as -1 and falls back to Butt, like
                                // any unlisted value.
                                val lineCap: StrokeCap = when (capOption) {
                                    0 -> StrokeCap.Butt
                                    1 -> StrokeCap.Round
                                    2 -> StrokeCap.Square
                                    else -> StrokeCap.Butt
                                }

                                val joinOption: Int =
                                    if (!VectorAttributes.hasAttribute(vectorParser.xmlParser, "strokeLineJoin")) -1
                                    else pathAttrs.getInt(9, -1)
                                vectorParser.handleAction(pathAttrs.changingConfigurations)
                                // An absent strokeLineJoin reads as -1 and falls back to Miter.
                                val lineJoin: StrokeJoin = when (joinOption) {
                                    0 -> StrokeJoin.Miter
                                    1 -> StrokeJoin.Round
                                    2 -> StrokeJoin.Bevel
                                    else -> StrokeJoin.Miter
                                }

                                val miterLimit: Float = vectorParser.getNamedFloat(pathAttrs, "strokeMiterLimit", 10, 4.0f)
                                val strokeResult = VectorAttributes.getNamedComplexColor(
                                    pathAttrs, vectorParser.xmlParser, currentTheme, "strokeColor", 3
                                )
                                vectorParser.handleAction(pathAttrs.changingConfigurations)
                                val strokeAlpha: Float = vectorParser.getNamedFloat(pathAttrs, "strokeAlpha", 11, 1.0f)
                                // Trim defaults of start 0, end 1 and offset 0 draw the whole
                                // path.
                                val strokeWidth: Float = vectorParser.getNamedFloat(pathAttrs, "strokeWidth", 4, 1.0f)
                                val trimPathEnd: Float = vectorParser.getNamedFloat(pathAttrs, "trimPathEnd", 6, 1.0f)
                                val trimPathOffset: Float = vectorParser.getNamedFloat(pathAttrs, "trimPathOffset", 7, 0.0f)
                                val trimPathStart: Float = vectorParser.getNamedFloat(pathAttrs, "trimPathStart", 5, 0.0f)
                                // An absent fillType reads as 0, which gives NonZero; any other
                                // stored value gives EvenOdd.
                                val fillTypeFlag: Int =
                                    if (!VectorAttributes.hasAttribute(vectorParser.xmlParser, "fillType")) 0
                                    else pathAttrs.getInt(13, 0)
                                vectorParser.handleAction(pathAttrs.changingConfigurations)
                                pathAttrs.recycle()

                                val fillShader = fillResult.shader
                                // A fully transparent color of 0 without a shader gives a null
                                // brush, so no fill is drawn.
                                val fillBrush: Brush? = if (fillShader != null || fillResult.color != 0) {
                                    if (fillShader != null) {
                                        ShaderBrush(fillShader)
                                    } else {
                                        SolidColor(Color(fillResult.color))
                                    }
                                } else {
                                    null
                                }

                                val strokeShader = strokeResult.shader
                                // The same rule as the fill brush: a shader wins, then a nonzero
                                // color, otherwise no stroke.
                                val strokeBrush: Brush? = if (strokeShader != null || strokeResult.color != 0) {
                                    if (strokeShader != null) {
                                        ShaderBrush(strokeShader)
                                    } else {
                                        SolidColor(Color(strokeResult.color))
                                    }
                                } else {
                                    null
                                }

                                val fillType: PathFillType =
                                    if (fillTypeFlag == 0) PathFillType.NonZero else PathFillType.EvenOdd
                                vectorBuilder.addPath(
                                    pathData = pathNodes,
                                    pathFillType = fillType,
                                    name = nodeName,
                                    fill = fillBrush,
                                    fillAlpha = fillAlpha,
                                    stroke = strokeBrush,
                                    strokeAlpha = strokeAlpha,
                                    strokeLineWidth = strokeWidth,
                                    strokeLineCap = lineCap,
                                    strokeLineJoin = lineJoin,
                                    strokeLineMiter = miterLimit,
                                    trimPathStart = trimPathStart,
                                    trimPathEnd = trimPathEnd,
                                    trimPathOffset = trimPathOffset
                                )
                            }
                            "clip-path" -> {
                                // Opens a group with an identity transform whose only effect is
                                // the clip. It stays open over the following siblings until the
                                // enclosing group ends.
                                val clipAttrs = VectorAttributes.obtainAttributes(
                                    resolvedResources, currentTheme, attrs, VectorAttrs.CLIP_PATH
                                )
                                vectorParser.handleAction(clipAttrs.changingConfigurations)
                                val clipNameValue: String? = clipAttrs.getString(0)
                                vectorParser.handleAction(clipAttrs.changingConfigurations)
                                val clipName: String = clipNameValue ?: ""
                                val clipPathData: String? = clipAttrs.getString(1)
                                vectorParser.handleAction(clipAttrs.changingConfigurations)
                                if (clipPathData != null) {
                                    pathNodes = pathParser.parse(clipPathData)
                                }
                                clipAttrs.recycle()
                                vectorBuilder.addGroup(
                                    name = clipName,
                                    rotate = 0.0f,
                                    pivotX = 0.0f,
                                    pivotY = 0.0f,
                                    scaleX = 1.0f,
                                    scaleY = 1.0f,
                                    translationX = 0.0f,
                                    translationY = 0.0f,
                                    clipPathData = pathNodes
                                )
                                // Recorded so the enclosing group's end tag also pops this clip
                                // group.
                                groupStack++
                            }
                        }
                    }
                }
                // Advances the parser that the loop condition checks.
                parser.next()
            }

            // Joins the resource value's changing configurations with those collected during
            // parsing. The cache entry then records every configuration change that affects it.
            val newChangingConfigs: Int = changingConfigs or vectorParser.config
            val imageVector: ImageVector = vectorBuilder.build()
            cachedVector = CachedVector(imageVector, newChangingConfigs)

            // Later calls with the same theme and id reuse this vector and skip the parsing.
            vectorCache[cacheKey] = cachedVector
        }

        // A cache hit also lands here without touching the XML again.
        return rememberVectorPainter(cachedVector.imageVector)
    }

    val theme = context.theme
    // Decoded once per value string, id and theme. If the drawable is not a BitmapDrawable, the
    // cast throws and is rethrown as ResourceResolutionException naming the path.
    val imageBitmap = remember(valueString, resId, theme) {
        try {
            val drawable = resolvedResources.getDrawable(resId, null)
            (drawable as BitmapDrawable).bitmap.asImageBitmap()
        } catch (e: Exception) {
            throw ResourceResolutionException("Error attempting to load resource: $valueString", e)
        }
    }
    // The source size is the full bitmap, so the whole image is drawn.
    return BitmapPainter(imageBitmap, srcSize = IntSize(imageBitmap.width, imageBitmap.height))
}

/**
 * Reads the whole channel into an in-memory Buffer and returns it. use closes the holder when the
 * block ends, including when the copy throws.
 */
suspend fun copyChannelToSink(holder: ChannelHolder): Buffer {
    return holder.use {
        val sink = Buffer()
        holder.channel.copyTo(sink)
        sink
    }
}

/**
 * The identity check picks the write path. Any file system other than FileSystem.SYSTEM gets an
 * okio sink with mustCreate false, so an existing file can be opened. The sink is closed by use.
 */
suspend fun copyChannelToFile(channel: ByteReadChannel, mode: FileSystem, handle: Path) {
    if (mode !== FileSystem.SYSTEM) {
        mode.sink(handle, mustCreate = false).buffer().use { sink ->
            channel.copyTo(sink)
        }
    } else {
        // The system file system can be written through a FileChannel directly
        RandomAccessFile(handle.toFile(), "rw").use { file ->
            channel.copyTo(file.channel)
        }
    }
}

/**
 * Joins base and suffix with an underscore, for example "icon" and "dark" give "icon_dark". A null
 * suffix returns base unchanged.
 */
fun appendSuffix(base: String, suffix: String?): String {
    return if (suffix != null) base + "_".plus(suffix) else base
}
